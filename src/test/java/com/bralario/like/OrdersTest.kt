/*
 * Robolectric tests of order history and order detail. openMain prepares the server through
 * standIn with a user, two coin packs, an account, and a number of orders linked link1, link2 and
 * so on. It then launches the app past the guide. openOrders walks from the account tab through
 * ProfileActivity to OrderHistoryActivity and returns the HistoryOrderFragment inside it. The
 * checks cover ordering, paging and copying in the list, the empty view, and a push intent that
 * opens one order's detail.
 */
package com.bralario.like

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.discount.AccountFragment
import app.ui.binding.AdapterHistoryFollowBinding
import com.bralario.like.ui.activity.HistoryDetailActivity
import com.bralario.like.ui.activity.LaunchActivity
import com.bralario.like.ui.activity.OrderHistoryActivity
import com.bralario.like.ui.activity.ProfileActivity
import com.bralario.like.ui.fragment.HistoryOrderFragment
import network.PreferencesStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.StandIn
import testing.lastDialogTexts
import testing.launchApp
import testing.nextScreen
import testing.tap
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class OrdersTest {
    private val standIn = StandIn()

    @After
    fun stop() = standIn.stop()

    /** Signs in with [orders] orders placed on the stand-in (links link1, link2, ...) and opens the main screen. */
    private fun openMain(orders: Int): MainActivity {
        val user = standIn.signIn("orders@example.com")
        // Two packs give enough coins for the orders placed below.
        standIn.buyCoins(user.token!!, 2)
        // An account is added before any order is placed.
        standIn.call(user.token!!, "account_info", "identifier" to "someone")
        for (i in 1..orders) {
            // Each order uses good G001 with sign G001-100 and its own link, so the newest order
            // carries the highest number.
            standIn.call(user.token!!, "d/orders/add", "media_good_no" to "G001", "sign" to "G001-100", "identifier_link" to "link$i")
        }
        PreferencesStore.instance.put("is_first1", true)
        launchApp()
        return nextScreen() as MainActivity
    }

    private fun openOrders(main: MainActivity): HistoryOrderFragment {
        tap(main.binding.container.getChildAt(3))
        waitFor { main.fragments[4].view != null }
        tap((main.fragments[4] as AccountFragment).binding!!.managerAccount)
        val profile = nextScreen() as ProfileActivity
        tap(profile.binding!!.reverseHistory)
        val orders = nextScreen() as OrderHistoryActivity
        // The list lives in a fragment of the activity, found by its type among the fragments.
        return orders.supportFragmentManager.fragments.first { it is HistoryOrderFragment } as HistoryOrderFragment
    }

    private fun RecyclerView.row(position: Int): View {
        // Waits until the row exists and is laid out at position.
        waitFor { adapter != null && adapter!!.itemCount > position && layoutManager!!.findViewByPosition(position) != null }
        return layoutManager!!.findViewByPosition(position)!!
    }

    @Test
    fun ordersShowNewestFirstAcrossPagesAndOpenTheirDetail() {
        val list = openOrders(openMain(orders = 12)).binding!!
        // The newest order, link12, comes first.
        assertEquals("link12", AdapterHistoryFollowBinding.bind(list.recyclerView.row(0)).userName.text.toString())
        list.recyclerView.scrollToPosition(10)
        list.recyclerView.row(10)
        list.recyclerView.scrollBy(0, 50)
        // Scrolling past row 10 loads the next page; 12 orders then give 13 rows.
        waitFor { list.recyclerView.adapter!!.itemCount == 13 }
        list.recyclerView.scrollToPosition(11)
        // The oldest order, link1, sits at position 11.
        assertEquals("link1", AdapterHistoryFollowBinding.bind(list.recyclerView.row(11)).userName.text.toString())
        list.recyclerView.scrollToPosition(0)
        tap(list.recyclerView.row(0))
        // Tapping the first row opens a dialog with that order's detail.
        waitFor { lastDialogTexts().contains("link12") }
        val orderNo = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(com.followers.likes.ig.R.id.order_no)
        // Tapping the order number copies it; the clipboard must hold the shown text.
        tap(orderNo)
        val clipboard = orderNo.context.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
        assertEquals(orderNo.text.toString(), clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun withoutOrdersTheEmptyViewShows() {
        val list = openOrders(openMain(orders = 0)).binding!!
        waitFor { list.noData.visibility == View.VISIBLE }
        // With no orders the refresh layout is gone and only the empty view shows.
        assertEquals(View.GONE, list.refresh.visibility)
    }

    @Test
    fun aPushOpensTheOrderDetailWhoseNumberCopies() {
        openMain(orders = 1)
        // The order number is taken from the server's raw orders answer as the first match of OD
        // followed by digits.
        val orderNo = Regex("OD\\d+").find(standIn.call(AppSettingsToken(), "orders", "page" to "1"))!!.value
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The push is the app's launch intent carrying the event and order number extras.
        val push = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            .putExtra("event", "goOrderDetail").putExtra("order_no", orderNo)
        // The launcher is built directly with these extras and must forward them to
        // HistoryDetailActivity.
        Robolectric.buildActivity(LaunchActivity::class.java, push).setup()
        val detail = nextScreen() as HistoryDetailActivity
        val binding = app.ui.binding.ActivityHistoryDetailBinding.bind(detail.rootView())
        // Waits until the detail has loaded the pushed order.
        waitFor { binding.orderNo.text.toString() == orderNo }
        assertEquals("link1", binding.userName.text.toString())
        tap(binding.orderNo)
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(orderNo, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    /**
     * AppSettings keeps the token with a Bearer prefix, while standIn.call takes it bare.
     */
    private fun AppSettingsToken() = app.keys.AppSettings.token!!.removePrefix("Bearer ")
}
