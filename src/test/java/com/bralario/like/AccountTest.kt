/*
 * Walks the account, profile and settings screens: refreshing the profile online and offline,
 * logging out from two places, deleting the account only after the typed word, keeping the chosen
 * language across a restart, and loading the terms address. openAccount signs in, launches the app
 * and switches to the account fragment; openProfile and openSettings build on it. assertSignedOut
 * checks three things: the login screen, a null token and, once background work has finished, no
 * stored user.
 */
package com.bralario.like

import android.webkit.WebView
import app.discount.AccountFragment
import app.keys.AppSettings
import app.ui.binding.DeleteAccountDialogBinding
import app.ui.binding.LanguageItemBinding
import com.app.base.data.db.task.AppDatabase
import com.bralario.like.ui.activity.AppWebActivity
import com.bralario.like.ui.activity.LoginEmailActivity
import com.bralario.like.ui.activity.ProfileActivity
import com.bralario.like.ui.activity.SetActivity
import com.bralario.like.ui.activity.SetLanguageActivity
import com.followers.likes.ig.R
import network.PreferencesStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.StandIn
import testing.lastMessage
import testing.launchApp
import testing.nextIntent
import testing.nextScreen
import testing.offMain
import testing.tap
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private val standIn = StandIn()
    private lateinit var token: String

    @After
    fun stop() = standIn.stop()

    private fun openAccount(): Pair<MainActivity, AccountFragment> {
        // The token is kept for direct StandIn calls made later in a test.
        token = standIn.signIn("me@example.com").token!!
        PreferencesStore.instance.put("is_first1", true)
        launchApp()
        val main = nextScreen() as MainActivity
        tap(main.binding.container.getChildAt(3))
        // The fragment's view is created asynchronously, so its binding is only used after this
        // wait.
        waitFor { main.fragments[4].view != null }
        return main to main.fragments[4] as AccountFragment
    }

    private fun openProfile(): ProfileActivity {
        tap(openAccount().second.binding!!.managerAccount)
        return nextScreen() as ProfileActivity
    }

    private fun openSettings(): SetActivity {
        tap(openProfile().rightIconView())
        return nextScreen() as SetActivity
    }

    private fun assertSignedOut() {
        assertEquals(LoginEmailActivity::class.java, nextScreen().javaClass)
        assertNull(AppSettings.token)
        // The stored user is removed off the main thread, so the check is repeated until it
        // passes.
        waitFor { offMain { AppDatabase.db.userDao().getUserInfo() } == null }
    }

    @Test
    fun aPullOnTheProfileShowsTheCoinsTheServerHas() {
        val profile = openProfile()
        // The first balance shown is 0; one buyCoins call should then show 500 after a refresh.
        waitFor { profile.binding!!.coins.text.toString() == "0 coins" }
        standIn.buyCoins(token, 1)
        profile.refreshProfile()
        waitFor { profile.binding!!.coins.text.toString() == "500 coins" }
        // The refresh sends a version request that carries terminal=android.
        assertTrue(standIn.requests().any { it.startsWith("POST version") && it.contains("terminal=android") })
    }

    @Test
    fun aPullOfflineSaysTheNetworkIsLowAndStopsTheSpinner() {
        val profile = openProfile()
        // The request count before going offline, to show the offline refresh sends nothing.
        val asked = standIn.requests().size
        shadowOf(profile.getSystemService(android.net.ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // The spinner is switched on by hand so the test can see the offline path switch it off.
        profile.binding!!.reFresh.isRefreshing = true
        profile.refreshProfile()
        waitFor { lastMessage() == profile.getString(R.string.network_low) && !profile.binding!!.reFresh.isRefreshing }
        assertEquals(asked, standIn.requests().size)
    }

    @Test
    fun loggingOutEndsOnTheLoginWithNothingStored() {
        val profile = openProfile()
        tap(profile.binding!!.loginOut)
        // Logout goes ahead only once the dialog's ok button is tapped.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ok)!!)
        assertSignedOut()
        assertTrue(standIn.requests().any { it.startsWith("POST logout") })
    }

    @Test
    fun theSettingsLogOutRowLogsOut() {
        val settings = openSettings()
        tap(settings.findViewById(R.id.login_out))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ok)!!)
        assertSignedOut()
        assertTrue(standIn.requests().any { it.startsWith("POST logout") })
    }

    @Test
    fun deletingNeedsTheTypedWordAndTheServerForgetsTheUser() {
        val profile = openProfile()
        tap(profile.binding!!.delete)
        // The dialog's views are bound from the parent of its ok button.
        val dialog = DeleteAccountDialogBinding.bind(ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.ok).parent as android.view.View)
        tap(dialog.ok)
        dialog.code.setText("delete")
        // With the wrong word "delete" the ok button keeps the plain text colour.
        assertEquals(profile.getColor(R.color.text), dialog.ok.currentTextColor)
        // Neither the empty tap nor the wrong word has sent a user_delete request.
        assertTrue(standIn.requests().none { it.startsWith("POST user_delete") })
        // Only the delete_enter string itself allows the deletion.
        dialog.code.setText(profile.getString(R.string.delete_enter))
        tap(dialog.ok)
        assertSignedOut()
        // Once the account is deleted, a profile request with the old token answers code 10101.
        assertTrue(standIn.call(token, "profile").contains("\"code\":10101"))
    }

    @Test
    fun theChosenLanguageIsSavedAndTheRestartedAppSendsIt() {
        val settings = openSettings()
        tap(settings.findViewById(R.id.language))
        val languages = nextScreen() as SetLanguageActivity
        val list = languages.binding.recyclerView
        // List rows are laid out asynchronously, so row 1 is awaited before it is tapped.
        waitFor { list.layoutManager!!.findViewByPosition(1) != null }
        tap(LanguageItemBinding.bind(list.layoutManager!!.findViewByPosition(1)!!).root)
        // Row 1 is expected to store zh-CN under save_language.
        assertEquals("zh-CN", PreferencesStore.instance.get("save_language", ""))
        val restart = nextIntent()
        // Choosing a language restarts the app through its own launch intent.
        assertEquals(settings.packageManager.getLaunchIntentForPackage(settings.packageName)!!.component, restart.component)
        val main = launchApp().let { nextScreen() as MainActivity }
        waitFor { standIn.requests().any { it.contains("language=zh-CN") } }
        // After the restart, requests carry language=zh-CN and resources resolve in the chosen
        // locale.
        assertEquals("首页", main.getString(R.string.home))
    }

    @Test
    fun theTermsRowLoadsTheTermsAddressFromTheVersionAnswer() {
        tap(openAccount().second.binding!!.termsService)
        val web = nextScreen() as AppWebActivity
        // linkUser comes from the version answer: the server address up to "/api" followed by
        // "/pages/terms".
        assertEquals(standIn.server.baseUrl.substringBefore("/api") + "/pages/terms", AppSettings.linkUser)
        lateinit var view: WebView
        // The WebView is found by walking the view tree, and it must have loaded an address before
        // the check.
        waitFor { web.findWebView()?.also { view = it } != null && shadowOf(view).lastLoadedUrl != null }
        assertEquals(AppSettings.linkUser, shadowOf(view).lastLoadedUrl)
    }

    private fun android.app.Activity.findWebView(): WebView? {
        // Depth-first walk that returns the first WebView met, or null.
        fun walk(v: android.view.View): WebView? = when (v) {
            is WebView -> v
            is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { walk(v.getChildAt(it)) }
            else -> null
        }
        return walk(window.decorView)
    }
}
