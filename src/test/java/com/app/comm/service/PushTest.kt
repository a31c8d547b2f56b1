/*
 * Simulates push messages by starting MyMsgService with a messaging-event intent, then checks what
 * the app does: it stores the device token, posts order and feedback notifications whose taps open
 * the matching screen, obeys a forced logout, and sends the user to the login when a screen's
 * request meets an ended session. signIn prepares the account through StandIn calls before any
 * screen opens. A notification tap is replayed by starting LaunchActivity with the notification's
 * saved content intent.
 */
package com.app.comm.service

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.activity.AppApplication
import app.keys.AppSettings
import app.ui.binding.ActivityHistoryDetailBinding
import com.bralario.like.MainActivity
import com.bralario.like.ui.activity.HistoryDetailActivity
import com.bralario.like.ui.activity.LaunchActivity
import com.bralario.like.ui.activity.LoginEmailActivity
import com.bralario.like.ui.activity.OrderHistoryActivity
import com.bralario.like.ui.activity.ProfileActivity
import com.bralario.like.ui.activity.feedback.FeedbackDetailActivity
import app.discount.AccountFragment
import com.followers.likes.ig.R
import network.PreferencesStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.StandIn
import testing.lastDialogTexts
import testing.launchApp
import testing.nextScreen
import testing.offMain
import testing.tap
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val standIn = StandIn()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var token: String

    @After
    fun stop() = standIn.stop()

    /**
     * orders sets how many orders are added; coins are bought first and each order gets its own
     * link.
     */
    private fun signIn(orders: Int = 0) {
        token = standIn.signIn("push@example.com").token!!
        standIn.buyCoins(token, 2)
        standIn.call(token, "account_info", "identifier" to "someone")
        for (i in 1..orders) {
            standIn.call(token, "d/orders/add", "media_good_no" to "G001", "sign" to "G001-100", "identifier_link" to "link$i")
        }
        // The is_first1 preference is set before launch.
        PreferencesStore.instance.put("is_first1", true)
    }

    private fun openMain(): MainActivity {
        launchApp()
        return nextScreen() as MainActivity
    }

    /** What the push host does with a message: hands it to the app's messaging service. */
    private fun push(vararg fields: Pair<String, String>) {
        // Each pair becomes a string extra; the service reads both data fields and notification
        // fields from these.
        val intent = Intent("com.google.firebase.MESSAGING_EVENT").apply { fields.forEach { putExtra(it.first, it.second) } }
        // create, then startCommand with flags 0 and start id 1, delivers the intent to the
        // service.
        Robolectric.buildService(MyMsgService::class.java, intent).create().startCommand(0, 1)
    }

    /** The user taps the notification whose text is [body]. */
    private fun tapNotification(manager: NotificationManager, body: String) {
        // The last notification with that text is taken, so with repeated texts the newest one
        // wins.
        val shown = shadowOf(manager).allNotifications.last { it.extras.getString(Notification.EXTRA_TEXT) == body }
        assertEquals(context.getString(R.string.default_notification_channel_id), shown.channelId)
        // The notification must be on the default channel, and that channel must have been
        // created.
        assertNotNull(manager.getNotificationChannel(shown.channelId))
        // The tap is replayed by starting LaunchActivity with the intent saved in the
        // notification's PendingIntent.
        Robolectric.buildActivity(LaunchActivity::class.java, shadowOf(shown.contentIntent).savedIntent).setup()
    }

    @Test
    fun eachOrderNotificationOpensItsOwnOrderWhileTheAppRuns() {
        signIn(orders = 2)
        val main = openMain()
        // A message that carries only a token updates AppSettings.pushToken.
        push("token" to "device-token-1")
        assertEquals("device-token-1", AppSettings.pushToken)
        // Order numbers are taken from the orders answer; distinct because a number can appear
        // more than once in it.
        val numbers = Regex("OD\\d+").findAll(standIn.call(token, "orders", "page" to "1")).map { it.value }.distinct().toList()
        // One notification per order, each with its number as body, so the tap has to pick the
        // right order among several.
        numbers.forEach { push("event" to "ORDER_SUCCESS", "order_no" to it, "gcm.notification.title" to "Order", "gcm.notification.body" to it) }
        tapNotification(main.getSystemService(NotificationManager::class.java), numbers.last())
        val detail = nextScreen() as HistoryDetailActivity
        val binding = ActivityHistoryDetailBinding.bind(detail.rootView())
        // The detail fills orderNo only after loading, so the test waits for text.
        waitFor { binding.orderNo.text.isNotEmpty() }
        assertEquals(numbers.last(), binding.orderNo.text.toString())
    }

    @Test
    fun aFeedbackNotificationTappedWhileTheAppIsClosedOpensThatThread() {
        signIn()
        standIn.call(token, "feedback_create", "desc" to "Where is my order?")
        // The reply exists on the server before the push arrives.
        standIn.server.answerFeedback(1, "It is on its way")
        // a notice may come with a body alone
        push("event" to "FEEDBACK", "feedback_id" to "1", "gcm.notification.body" to "New reply")
        // No screen was opened, so the tap reaches an app that is not running.
        tapNotification(context.getSystemService(NotificationManager::class.java), "New reply")
        // the detail is started over the main screen, so it is the last one started
        assertEquals(1, (nextScreen() as FeedbackDetailActivity).intent.getIntExtra("id", -1))
        assertTrue(nextScreen() is MainActivity)
    }

    @Test
    fun forceLogoutLandsOnTheLogin() {
        signIn()
        openMain()
        push("event" to "force_logout")
        val login = nextScreen() as LoginEmailActivity
        // the notice belongs to the login screen, not to the main screen that is closing
        val notice = ShadowDialog.getLatestDialog()
        assertSame(login, (notice.context as ContextWrapper).baseContext)
        assertTrue(notice.isShowing && lastDialogTexts().contains(login.getString(R.string.logged_out_tip)))
        // The token is cleared at once, while the stored user disappears only after work off the
        // main thread, so that part is polled.
        assertNull(AppSettings.token)
        waitFor { offMain { com.app.base.data.db.task.AppDatabase.db.userDao().getUserInfo() } == null }
    }

    private fun openOrderHistory(main: MainActivity) {
        // Tapping child 3 of the container shows fragments[4], whose view is awaited before its
        // binding is used.
        tap(main.binding.container.getChildAt(3))
        waitFor { main.fragments[4].view != null }
        tap((main.fragments[4] as AccountFragment).binding!!.managerAccount)
        tap((nextScreen() as ProfileActivity).binding!!.reverseHistory)
        assertTrue(nextScreen() is OrderHistoryActivity)
    }

    @Test
    fun anExpiredSessionOnAScreensRequestLandsOnTheLogin() {
        signIn(orders = 1)
        val main = openMain()
        // The session ends on the StandIn side while the app still holds its token, so the app's
        // next request meets an ended session.
        standIn.call(token, "logout")
        openOrderHistory(main)
        assertTrue(nextScreen() is LoginEmailActivity)
        assertNull(AppSettings.token)
        // No unfinished MainActivity may remain once the login is shown.
        assertTrue(AppApplication.liveActivity.none { it is MainActivity && !it.isFinishing })
    }
}
