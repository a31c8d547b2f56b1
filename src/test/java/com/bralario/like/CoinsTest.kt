/*
 * Robolectric tests of the coin features, each driving the real app through its screens against
 * the server reached through standIn. Each test first builds server state, such as a signed-in
 * user, bought packs or paid orders. It then launches the app with the first-run flag set, which
 * lands it on MainActivity. The checks cover the store banner countdown, buying a pack through an
 * outside pay link, the paged coin history, and resending a locally stored pay order at start.
 * Results are read from the screens and from the requests standIn recorded.
 */
package com.bralario.like

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.discount.AccountFragment
import app.discount.HomeFragment
import app.ui.binding.BuyCoinsItemBinding
import com.app.base.data.db.task.AppDatabase
import com.app.base.data.db.task.PayOrderModel
import com.bralario.like.ui.activity.ProfileActivity
import com.bralario.like.ui.activity.RewardHistoryActivity
import com.bralario.like.ui.fragment.BuyStoreFragment
import network.PreferencesStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.StandIn
import testing.launchApp
import testing.nextIntent
import testing.nextScreen
import testing.offMain
import testing.pause
import testing.returnTo
import testing.tap
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class CoinsTest {
    private val standIn = StandIn()

    /**
     * Stops standIn after every test so no server state carries into the next test.
     */
    @After
    fun stop() = standIn.stop()

    /**
     * Signs in and buys the packs one at a time, so each adds its own history entry on the server,
     * then returns the MainActivity that launching opens.
     */
    private fun openMain(packs: Int = 0): MainActivity {
        val user = standIn.signIn("coins@example.com")
        repeat(packs) { standIn.buyCoins(user.token!!, 1) }
        // Setting this flag before launch skips the first-run guide; without it the launcher shows
        // the guide instead of the main screen.
        PreferencesStore.instance.put("is_first1", true)
        launchApp()
        return nextScreen() as MainActivity
    }

    /**
     * Waits until the adapter has more than position rows and a view holder is bound there, so
     * callers never get null for a row not yet laid out.
     */
    private fun RecyclerView.row(position: Int): View {
        waitFor { adapter != null && adapter!!.itemCount > position && findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Reads the coin count from the home fragment on page 0 as text, for example "0" or "500".
     */
    private fun coinsShown(main: MainActivity) = (main.fragments[0] as HomeFragment).binding!!.coin.text.toString()

    @Test
    fun aSaleInItsLastMinutesStillShowsItsCountdown() {
        val main = openMain()
        // Bottom-bar child 1 opens pager page 1, the BuyStoreFragment.
        tap(main.binding.container.getChildAt(1))
        waitFor { main.fragments[1].view != null }
        val fragment = main.fragments[1] as BuyStoreFragment
        waitFor { fragment.binding!!.time.isShown }
        // the banner pages to the same sale, ending in ten minutes
        fragment.viewModel.selectedBanner.value = fragment.viewModel.selectedBanner.value!!.copy(ended_at = System.currentTimeMillis() / 1000 + 600)
        pause(1500)
        assertTrue(fragment.binding!!.time.isShown)
        // The sale ends 600 s from now, and the 1.5 s pause leaves about 9 min 58 s. The timer
        // must therefore still show and read 00:09:5x.
        assertTrue(fragment.binding!!.time.text.toString(), fragment.binding!!.time.text.startsWith("00:09:5"))
    }

    @Test
    fun aPackBoughtThroughThePayLinkAddsItsCoinsOnlyOncePaid() {
        val main = openMain()
        tap(main.binding.container.getChildAt(1))
        waitFor { main.fragments[1].view != null }
        val store = (main.fragments[1] as BuyStoreFragment).binding!!
        // Tapping the first pack's price opens the pay link outside the app as an ACTION_VIEW
        // intent.
        tap(BuyCoinsItemBinding.bind(store.buyList.row(0)).price)
        val pay = nextIntent()
        assertEquals(Intent.ACTION_VIEW, pay.action)
        // The link must end with the newest pay order number on the server, tying it to the order
        // just created.
        val orderNo = standIn.server.payOrderNumbers().last()
        assertTrue(pay.dataString!!.endsWith(orderNo))
        // back from the wallet without paying: the coins stay
        returnTo(main)
        // A second profile request shows the app refreshed on return; the order is unpaid, so the
        // coins still read 0.
        waitFor { standIn.requests().count { it.contains("profile") } >= 2 }
        assertEquals("0", coinsShown(main))
        standIn.server.markPaid(orderNo)
        returnTo(main)
        // After the server marks the order paid, the next return refreshes the profile and the
        // pack's 500 coins appear.
        waitFor { coinsShown(main) == "500" }
    }

    @Test
    fun theCoinHistoryLoadsItsSecondPageOnScrollingAndGetCoinsGoesToTheStore() {
        // Twelve bought packs give twelve coin history entries, more than one page.
        val main = openMain(packs = 12)
        // Bottom-bar child 3 opens pager page 4, the AccountFragment.
        tap(main.binding.container.getChildAt(3))
        waitFor { main.fragments[4].view != null }
        tap((main.fragments[4] as AccountFragment).binding!!.managerAccount)
        val profile = nextScreen() as ProfileActivity
        tap(profile.binding!!.coinTransactions)
        val history = nextScreen() as RewardHistoryActivity
        val list = history.binding.recyclerView
        list.row(0)
        // For the 12 entries the first page shows 11 rows; scrolling past row 10 loads the next
        // page, after which there are 13.
        assertEquals(11, list.adapter!!.itemCount)
        list.scrollToPosition(10)
        list.row(10)
        list.scrollBy(0, 50)
        waitFor { list.adapter!!.itemCount == 13 }
        // The next page must be asked for on the payments endpoint with page=2.
        assertTrue(standIn.requests().any { it.startsWith("POST payments") && it.contains("page=2") })
        // a pull while the next page is still loading stops its spinner
        list.scrollBy(0, 10000)
        history.binding.swipeRefresh.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(history.binding.swipeRefresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor { !history.binding.swipeRefresh.isRefreshing }
        tap(history.binding.getCoins)
        // Get coins switches the main pager to page 1, the store.
        waitFor { main.binding.viewPager.currentItem == 1 }
    }

    @Test
    fun aStoredPendingPayOrderIsResentAndRemovedOnceTheServerHasIt() {
        // The order is bought and marked paid on the server before the app starts, so the app's
        // resend is accepted.
        val user = standIn.signIn("coins@example.com")
        standIn.buyCoins(user.token!!, 1)
        val orderNo = standIn.server.payOrderNumbers().last()
        standIn.server.markPaid(orderNo)
        // The local pending order row is written inside offMain with the same order number as the
        // paid server order.
        offMain { AppDatabase.db.payOrderDao().insert(PayOrderModel(orderNo, "token", "GPA.1", System.currentTimeMillis(), 0)) }
        PreferencesStore.instance.put("is_first1", true)
        launchApp()
        nextScreen() as MainActivity
        // The app must drop the row once the server has the order; a null or empty list ends the
        // wait.
        waitFor { offMain { AppDatabase.db.payOrderDao().allInfo().isNullOrEmpty() } }
        // The resend goes out as a pay callback request carrying the order number.
        assertTrue(standIn.requests().any { it.contains("pay_callback_aptoide") && it.contains(orderNo) })
    }
}
