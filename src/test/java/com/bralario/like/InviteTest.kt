/*
 * Robolectric tests of the invitation page and its statistics screen. openInvite launches the app
 * past the guide and taps the coupon button, which shows pager page 2, the InvitationFragment.
 * openStatistics then opens InvitationStatisticsActivity from that fragment. Invitations are set
 * up on the server through standIn before launch, so the screens read them on first load. The
 * checks cover both statistics tabs with and without invitations, a tab tapped with no network,
 * and copying the invitation code.
 */
package com.bralario.like

import android.content.ClipboardManager
import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.discount.InvitationFragment
import app.ui.binding.ActivityInvitationStatisticsBinding
import app.ui.binding.AdapterInvitationBinding
import com.bralario.like.ui.activity.InvitationStatisticsActivity
import network.PreferencesStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.StandIn
import testing.launchApp
import testing.nextScreen
import testing.tap
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class InviteTest {
    private val standIn = StandIn()

    @After
    fun stop() = standIn.stop()

    /**
     * Does not sign in; the test must save a user through standIn first.
     */
    private fun openInvite(): Pair<MainActivity, InvitationFragment> {
        PreferencesStore.instance.put("is_first1", true)
        launchApp()
        val main = nextScreen() as MainActivity
        tap(main.binding.coupon)
        waitFor { main.fragments[2].view != null }
        // Returns the activity too, for tests that check its pager afterwards.
        return main to main.fragments[2] as InvitationFragment
    }

    private fun openStatistics(invite: InvitationFragment): ActivityInvitationStatisticsBinding {
        tap(invite.binding!!.invitationData)
        val screen = nextScreen() as InvitationStatisticsActivity
        return screen.binding!!
    }

    /**
     * Waits until the row is laid out at position, then binds it as an invitation row.
     */
    private fun RecyclerView.row(position: Int): AdapterInvitationBinding {
        waitFor { adapter != null && adapter!!.itemCount > position && layoutManager!!.findViewByPosition(position) != null }
        return AdapterInvitationBinding.bind(layoutManager!!.findViewByPosition(position)!!)
    }

    @Test
    fun aFriendWhoFilledTheCodeShowsInBothTabsOfTheStatistics() {
        val inviter = standIn.signIn("host@example.com")
        // save = false signs the friend in on the server only, so the app keeps the inviter's
        // session.
        val friend = standIn.signIn("friend@example.com", save = false)
        // The friend fills in the inviter's code, which gives the inviter one invitation.
        standIn.call(friend.token!!, "fillicode", "code" to inviter.invite_data_3.code)
        val statistics = openStatistics(openInvite().second)
        // The first tab's first row counts the invitations: one friend gives "1".
        assertEquals("1", statistics.rank.row(0).num.text.toString())
        tap(statistics.tab2)
        // The second tab lists the friend by e-mail in the row's date field once its data loads.
        waitFor { statistics.rank.row(0).date.text.toString() == "friend@example.com" }
    }

    @Test
    fun withoutInvitationsBothTabsShowTheEmptyViewAndOffGoesToTheStore() {
        standIn.signIn("alone@example.com")
        val (main, invite) = openInvite()
        val statistics = openStatistics(invite)
        // With no invitations the empty view shows on the first tab, and again after switching to
        // the second.
        waitFor { statistics.none.visibility == View.VISIBLE }
        tap(statistics.tab2)
        waitFor { statistics.none.visibility == View.VISIBLE }
        tap(statistics.off)
        // The off button switches the main pager to page 1.
        waitFor { main.binding.viewPager.currentItem == 1 }
    }

    @Test
    fun aTabTappedBeforeAnyAnswerKeepsTheStatisticsOpen() {
        standIn.signIn("offline@example.com")
        val invite = openInvite().second
        // The network is reported absent before the statistics open, so no answer arrives.
        shadowOf(invite.requireContext().getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val statistics = openStatistics(invite)
        tap(statistics.tab2)
        // line1 is still visible after the tap, so the screen stayed open through the tab switch.
        assertEquals(View.VISIBLE, statistics.line1.visibility)
    }

    @Test
    fun aLongPressOnTheCodeCopiesIt() {
        val user = standIn.signIn("copy@example.com")
        val invite = openInvite().second.binding!!
        // The code shows only after the invite data loads, so wait before the long press.
        waitFor { invite.yqCode.text.toString() == user.invite_data_3.code }
        invite.yqCode.performLongClick()
        val clipboard = invite.root.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The long press puts exactly the shown code on the clipboard as the first clip item.
        assertEquals(user.invite_data_3.code, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
