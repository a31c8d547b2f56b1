/*
 * Robolectric tests of the start flow: the first-run guide, e-mail login with a code, the
 * invitation code, the splash banner and the token refresh at start. Each test launches the app,
 * follows each screen the last one opens, and checks the screen types, AppSettings.token, the
 * saved user and the last message. Some steps make the server reply with a set body through
 * answering, and uncaught checks that such bodies crash nothing. Network loss is set through the
 * shadow ConnectivityManager.
 */
package com.bralario.like.ui.activity

import android.view.View
import com.youth.banner.Banner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.StandIn
import testing.launchApp
import testing.nextScreen
import testing.waitFor
import com.followers.likes.ig.R
import android.widget.EditText
import app.keys.AppSettings
import com.app.base.data.db.task.AppDatabase
import com.bralario.like.MainActivity
import network.PreferencesStore
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.robolectric.Shadows.shadowOf
import testing.nextIntent
import testing.pause
import testing.lastMessage
import testing.offMain
import testing.tap
import testing.answering
import testing.uncaught
import app.network.ApiEndpoints

@RunWith(RobolectricTestRunner::class)
class StartLoginTest {
    private val standIn = StandIn()

    @After
    fun stop() = standIn.stop()

    @Test
    fun firstRunShowsTheGuideWhoseLastPageOpensTheEmailLogin() {
        // Without the is_first1 flag the launcher shows the guide.
        val launch = launchApp() as LaunchActivity
        val guide = launch.findViewById<Banner<*, *>>(R.id.view_pager)
        waitFor { guide.adapter != null }
        // The ViewPager2's first child is its RecyclerView, through which the page views are
        // reached.
        val pages = guide.viewPager2.getChildAt(0) as androidx.recyclerview.widget.RecyclerView
        fun page(index: Int) = pages.findViewHolderForAdapterPosition(index)!!.itemView
        tap(page(0).findViewById<View>(R.id.next))
        // The first page's next moves the guide to page 1.
        waitFor { guide.currentItem == 1 }
        // the second page's "next" leads to the e-mail login
        tap(page(1).findViewById<View>(R.id.next))
        assertEquals(LoginEmailActivity::class.java, nextScreen().javaClass)
    }

    /** From the launcher after the guide was seen once: the e-mail login, then the code screen for [email]. */
    private fun openCodeScreen(email: String): EmailCodeActivity {
        PreferencesStore.instance.put("is_first1", true)
        launchApp()
        val login = nextScreen() as LoginEmailActivity
        // The login button sends the code request for this e-mail and opens the code screen.
        login.binding.emailInput.setText(email)
        tap(login.binding.loginButton)
        return nextScreen() as EmailCodeActivity
    }

    private fun enterCode(screen: EmailCodeActivity, code: String) {
        screen.binding.code.setText(code)
        tap(screen.binding.login)
    }

    @Test
    fun aCodeFromTheServerLogsInAndOpensTheMainScreen() {
        // save = false creates the user on the server only, so the app starts signed out.
        standIn.signIn("old@example.com", save = false)
        val codeScreen = openCodeScreen("old@example.com")
        // codeFor returns the code the server issued for that e-mail.
        enterCode(codeScreen, standIn.codeFor("old@example.com"))
        assertEquals(MainActivity::class.java, nextScreen().javaClass)
        assertNotNull(AppSettings.token)
        // The signed-in user is saved in the database with the same e-mail.
        assertEquals("old@example.com", offMain { AppDatabase.db.userDao().getUserInfo()!!.email })
    }

    @Test
    fun anEmptyOrMalformedEmailIsRefusedAndAWrongCodeShowsTheServersMessage() {
        PreferencesStore.instance.put("is_first1", true)
        launchApp()
        val login = nextScreen() as LoginEmailActivity
        tap(login.binding.loginButton)
        // An empty e-mail shows login_tip1, and a malformed one shows check_your_email2.
        waitFor { lastMessage() == login.getString(R.string.login_tip1) }
        login.binding.emailInput.setText("not-an-email")
        tap(login.binding.loginButton)
        waitFor { lastMessage() == login.getString(com.app.comm.R.string.check_your_email2) }
        // Neither refused e-mail sent a login/getcode request.
        assertEquals(0, standIn.requests().count { it.contains("login/getcode") })

        login.binding.emailInput.setText("new@example.com")
        tap(login.binding.loginButton)
        val codeScreen = nextScreen() as EmailCodeActivity
        // An empty code is refused on the field with login_tip4.
        enterCode(codeScreen, "")
        assertEquals(codeScreen.getString(R.string.login_tip4), codeScreen.binding.code.error)
        enterCode(codeScreen, "000000")
        waitFor { lastMessage() == "The verification code is wrong or has expired." }
        // A wrong code sets no token.
        assertEquals(null, AppSettings.token)
    }

    @Test
    fun aNewUserFillsAnInvitationCodeAfterAWrongOneAndReachesTheMainScreen() {
        // The inviter exists only on the server, and its code is used below.
        val inviter = standIn.signIn("inviter@example.com", save = false)
        val codeScreen = openCodeScreen("fresh@example.com")
        enterCode(codeScreen, standIn.codeFor("fresh@example.com"))
        val invitation = nextScreen() as InvitationCodeActivity
        invitation.binding.code.setText("NOSUCHCODE")
        tap(invitation.binding.submit)
        // The server's message for an unknown code is shown.
        waitFor { lastMessage() == "This invitation code does not exist." }
        // an error that comes without a message shows none
        val bare = answering("{\"code\":20001,\"status\":\"error\"}")
        // The bare error body has no message; the tap must crash nothing and show nothing.
        assertEquals(emptyList<Throwable>(), uncaught { tap(invitation.binding.submit); pause(1000) })
        bare.stop(0)
        // Points ApiEndpoints at standIn's server again, so the next submit reaches it.
        ApiEndpoints.baseUrlProvider = { standIn.server.baseUrl }
        // The last message is still the earlier one, so the bare error added none.
        assertEquals("This invitation code does not exist.", lastMessage())
        invitation.binding.code.setText(inviter.invite_data_3.code)
        tap(invitation.binding.submit)
        val success = nextScreen() as InvitationSuccessActivity
        tap(success.binding.skip)
        assertEquals(MainActivity::class.java, nextScreen().javaClass)
    }

    @Test
    fun theSplashShowsTheServersBannerAndSkipOpensTheMainScreenOnce() {
        standIn.signIn("splash@example.com")
        PreferencesStore.instance.put("is_first1", true)
        val launch = launchApp() as LaunchActivity
        val skip = launch.findViewById<View>(R.id.skip)
        waitFor { skip.isShown }
        // The splash shows the server's banner image.
        assertEquals(View.VISIBLE, launch.findViewById<View>(R.id.ad_img).visibility)
        tap(skip)
        // Skip starts MainActivity.
        assertEquals(MainActivity::class.java.name, nextIntent().component!!.className)
        pause(3500)
        // No further activity starts in the 3.5 seconds after skip, so the main screen opens only
        // once.
        assertNull(shadowOf(launch.application).nextStartedActivity)
    }

    @Test
    fun aSignedInUserWhoseTokenEndsWithinTheHourIsRefreshedAndGoesToTheMainScreen() {
        standIn.signIn("back@example.com")
        // A token time 600 s from now lies within the hour, so the start refreshes the token
        // first.
        AppSettings.tokenTime = System.currentTimeMillis() / 1000 + 600
        PreferencesStore.instance.put("is_first1", true)
        launchApp()
        assertEquals(MainActivity::class.java, nextScreen().javaClass)
        // Each recorded request reads as "METHOD path ...", so this keeps the part between the
        // first and second spaces.
        val asked = standIn.requests().map { it.substringAfter(" ").substringBefore(" ") }
        // banners and version go out together once the token is refreshed
        assertEquals(setOf("banners", "version"), asked.dropWhile { it != "refresh_token" }.drop(1).take(2).toSet())
    }

    @Test
    fun aTokenRefreshOfflineEndsTheStartWithTheNetworkMessage() {
        standIn.signIn("away@example.com")
        AppSettings.tokenTime = System.currentTimeMillis() / 1000 + 600
        PreferencesStore.instance.put("is_first1", true)
        val context = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>()
        // No active network, so the refresh cannot be sent.
        shadowOf(context.getSystemService(android.net.ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val launch = launchApp()
        waitFor { launch.isFinishing }
        // The launcher finishes, and its last message is network_low.
        assertEquals(launch.getString(R.string.network_low), lastMessage())
    }
}
