/*
 * Robolectric tests of the main screen and ordering. openMain signs in, buys the given coin packs
 * and launches the app past the guide. openFirstOffer walks from the first platform on the home
 * list to its first category and first offer, ending on ConfirmOrderActivity. The checks cover tab
 * switching, the double back to leave, account syncing with the local database, the update dialog,
 * search, and orders with and without a link or enough coins. Results come from the screens, the
 * last message or dialog text, and the requests standIn recorded.
 */
package com.bralario.like

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import app.discount.DiscountFragment
import app.discount.HomeFragment
import app.ui.binding.AdapterServiceListBinding
import app.ui.binding.ClassItemBinding
import com.app.base.data.db.task.AppDatabase
import com.app.base.data.db.task.InstModel
import com.bralario.like.ui.activity.ConfirmOrderActivity
import com.bralario.like.ui.activity.FqaServiceActivity
import com.bralario.like.ui.activity.ServiceDetailActivity
import com.followers.likes.ig.R
import network.PreferencesStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.StandIn
import testing.lastDialogTexts
import testing.lastMessage
import testing.launchApp
import testing.nextScreen
import testing.offMain
import testing.pause
import testing.returnTo
import testing.tap
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class MainOrderTest {
    private val standIn = StandIn()

    @After
    fun stop() = standIn.stop()

    /** Signs in over the stand-in (with [packs] coin packs bought first) and opens the app on its main screen. */
    private fun openMain(vararg packs: Int): MainActivity {
        val user = standIn.signIn("buyer@example.com")
        // Each value goes to buyCoins as is; one pack of 1 makes the home coin count read 500.
        packs.forEach { standIn.buyCoins(user.token!!, it) }
        PreferencesStore.instance.put("is_first1", true)
        launchApp()
        return nextScreen() as MainActivity
    }

    private fun RecyclerView.row(position: Int): View {
        // Waits for a bound view holder at position, since rows appear only after the data loads.
        waitFor { adapter != null && adapter!!.itemCount > position && findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun home(main: MainActivity) = (main.fragments[0] as HomeFragment).binding!!

    /** From the home list: the first platform's first category, then its first offer. */
    private fun openFirstOffer(main: MainActivity): ConfirmOrderActivity {
        val platform = ClassItemBinding.bind(home(main).classP.row(0))
        tap(platform.constraint)
        // The pause lets the tapped platform open its category list before its first row is looked
        // up.
        pause(800)
        tap(platform.classList.row(0))
        val detail = nextScreen() as ServiceDetailActivity
        assertEquals("Instagram Followers", detail.intent.getStringExtra("cate_name"))
        detail.binding.goodList.row(0)
        tap(detail.binding.chooseGood)
        // Choosing a good turns the icon by 180 degrees, so waiting for that means the offer list
        // is open and its buy button can be tapped.
        waitFor { detail.binding.icon.rotation == 180f }
        tap(AdapterServiceListBinding.bind(detail.binding.goodList.row(0)).buy)
        return nextScreen() as ConfirmOrderActivity
    }

    @Test
    fun theMainScreenOpensEveryTabAndASecondBackLeaves() {
        val main = openMain()
        // Bottom-bar child i opens page i below 2 and page i + 1 from 2 on, because page 2 is
        // reached only through the coupon button. Child 2 gives page 3, and child 3 gives page 4.
        for (i in 0 until main.binding.container.childCount) {
            tap(main.binding.container.getChildAt(i))
            val page = if (i >= 2) i + 1 else i
            waitFor { main.binding.viewPager.currentItem == page && main.fragments[page].view != null }
        }
        tap(main.binding.coupon)
        waitFor { main.binding.viewPager.currentItem == 2 && main.fragments[2].view != null }
        tap(main.binding.container.getChildAt(0))
        // The ask button on the home page opens FqaServiceActivity.
        tap(home(main).ask)
        assertEquals(FqaServiceActivity::class.java, nextScreen().javaClass)
        // The start also requested the account list.
        assertTrue(standIn.requests().any { it.contains("account_list") })
        main.onBackPressedDispatcher.onBackPressed()
        // The first back only shows the back_again message; the second finishes the activity.
        waitFor { lastMessage() == main.getString(R.string.back_again) }
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun theAccountListReplacesAStoredAccountTheServerNoLongerLists() {
        val token = standIn.signIn("buyer@example.com").token!!
        // The server lists two accounts for the user.
        listOf("greta.travels", "greta.bakes").forEach { standIn.call(token, "account_info", "identifier" to it) }
        // The database also holds an account the server does not list.
        offMain { AppDatabase.db.insDao().insert(InstModel("greta_old_ig", 1, 0, 0, 0, 1, 1, null)) }
        openMain()
        // After the sync only the two server accounts remain, compared in sorted order.
        waitFor { offMain { AppDatabase.db.insDao().getAllInfo()!!.map { it.account }.sorted() } == listOf("greta.bakes", "greta.travels") }
        // Only the account added first on the server is marked default.
        assertEquals(listOf("greta.travels"), offMain { AppDatabase.db.insDao().getAllInfo()!!.filter { it.is_default == 1 }.map { it.account } })
    }

    @Test
    fun aNewerVersionShowsTheUpdateDialogOnTheMainScreen() {
        // Version 99 is published on the server; even with forced = false the main screen must
        // show the update dialog.
        standIn.server.publishVersion(99, forced = false)
        openMain()
        waitFor { lastDialogTexts().contains("A new version is required to continue.") }
    }

    @Test
    fun aSearchFindsTheMatchingCategoriesAndNoMatchSaysSo() {
        val main = openMain()
        val home = home(main)
        waitFor { home.classP.adapter != null }
        home.search.setText("likes")
        // The search runs through the keyboard's search action.
        home.search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { home.searchList.visibility == View.VISIBLE && (home.searchList.adapter?.itemCount ?: 0) > 0 }
        // While results show, the category list is hidden.
        assertEquals(View.GONE, home.classP.visibility)
        tap(home.searchList.row(0))
        assertEquals("Instagram Likes", (nextScreen() as ServiceDetailActivity).intent.getStringExtra("cate_name"))
        home.search.setText("no such service")
        home.search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // A query with no match shows the not_find message.
        waitFor { lastMessage() == main.getString(R.string.not_find) }
    }

    @Test
    fun anOrderPaidWithCoinsShowsTheResultAndTheCoinsShownDrop() {
        val main = openMain(1)
        // One pack shows 500 coins before ordering.
        waitFor { home(main).coin.text.toString() == "500" }
        val confirm = openFirstOffer(main)
        confirm.binding.link.setText("https://instagram.com/someone")
        tap(confirm.binding.createOrder)
        waitFor { lastDialogTexts().contains(confirm.getString(R.string.order_placed)) }
        returnTo(main)
        // After the order and the return, the count reads 400, so this first offer costs 100
        // coins.
        waitFor { home(main).coin.text.toString() == "400" }
    }

    @Test
    fun withoutALinkNothingIsSentAndTooFewCoinsShowsTheServersMessage() {
        val confirm = openFirstOffer(openMain())
        tap(confirm.binding.createOrder)
        waitFor { lastMessage() == confirm.getString(R.string.link_none) }
        // Without a link the order is refused on the device with link_none, and no d/orders/add
        // request goes out.
        assertTrue(standIn.requests().none { it.contains("d/orders/add") })
        confirm.binding.link.setText("https://instagram.com/someone")
        tap(confirm.binding.createOrder)
        // With a link but no coins the request reaches the server, and its message shows in a
        // dialog.
        waitFor { lastDialogTexts().contains("You don't have enough coins for this order.") }
    }

    @Test
    fun aDiscountOfferOpensTheOrderScreen() {
        val main = openMain()
        // Bottom-bar child 2 opens page 3, the DiscountFragment.
        tap(main.binding.container.getChildAt(2))
        waitFor { main.fragments[3].view != null }
        val discounts = (main.fragments[3] as DiscountFragment).binding!!
        tap(discounts.products.row(0))
        val confirm = nextScreen() as ConfirmOrderActivity
        // The discount offer passes a non-empty goodNo to the order screen.
        assertTrue(confirm.intent.getStringExtra("goodNo")!!.isNotEmpty())
    }
}
