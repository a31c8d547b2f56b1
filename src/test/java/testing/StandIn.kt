package testing

import android.content.Context
import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import app.network.ApiEndpoints
import com.app.base.data.db.task.UserModel
import com.app.base.data.db.task.save
import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Shadows.shadowOf
import server.StandInServer

/** Starts the stand-in API server for a test and points the app at it. */
class StandIn {
    private val output = ArrayList<String>()
    val server: StandInServer = StandInServer { synchronized(output) { output.add(it) } }.start()

    init {
        // a device always has an id; Robolectric's has none until one is set
        Settings.Secure.putString(ApplicationProvider.getApplicationContext<Context>().contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60789")
        ApiEndpoints.baseUrlProvider = { server.baseUrl }
        ApiEndpoints.insBaseUrl = server.insBaseUrl
        // the app keeps these in static fields, which outlive one test's application
        app.activity.AppApplication.liveActivity.clear()
        app.keys.AppSettings.token = null
        app.keys.AppSettings.userId = null
        app.keys.AppSettings.userName = null
        app.keys.AppSettings.banners = null
        app.helper.busy = false
    }

    /** The last login code the server "mailed" to [email]. */
    fun codeFor(email: String): String = synchronized(output) {
        output.last { it.startsWith("login code for $email:") }.substringAfterLast(": ")
    }

    /** Registers or logs in [email] over the server's own endpoints; with [save], stores the session and user as the app does. */
    fun signIn(email: String, save: Boolean = true): UserModel {
        val http = OkHttpClient()
        fun post(path: String, vararg fields: Pair<String, String>) = http.newCall(
            Request.Builder().url(server.baseUrl + path)
                .post(FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build()).build()
        ).execute().body!!.string()
        post("login/getcode", "email" to email)
        val answer = Gson().fromJson(post("login/verifycode", "email" to email, "code" to codeFor(email)), JsonObject::class.java)
        return Gson().fromJson(answer.get("data"), UserModel::class.java).also {
            if (save) {
                it.save()
                offMain { com.app.base.data.db.task.AppDatabase.db.userDao().insert(it) }
            }
        }
    }

    /** Calls the server as the signed-in user with [token] does, and returns its answer. */
    fun call(token: String, path: String, vararg fields: Pair<String, String>): String =
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl + path).header("Authorization", "Bearer $token")
            .post(FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build()).build()).execute().body!!.string()

    /** Buys the coin pack [goodId] for the user with [token]: the order is created and the billing host pays it. */
    fun buyCoins(token: String, goodId: Int) {
        call(token, "create_order", "good_id" to goodId.toString())
        server.markPaid(server.payOrderNumbers().last())
    }

    /** The requests the server received, as "METHOD endpoint {params}". */
    fun requests(): List<String> = synchronized(output) { output.filter { it.startsWith("POST ") || it.startsWith("GET ") } }

    fun stop() = server.stop()
}

/** Points the app at a server of the test's own that answers every request with [body]. */
fun answering(body: String): com.sun.net.httpserver.HttpServer =
    com.sun.net.httpserver.HttpServer.create(java.net.InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex -> ex.sendResponseHeaders(200, 0); ex.responseBody.use { it.write(body.toByteArray()) } }
        start()
        ApiEndpoints.baseUrlProvider = { "http://127.0.0.1:${address.port}/api/" }
    }

/** Runs [block] and returns what it threw on any thread without a catch, as the app would crash on it. */
fun uncaught(block: () -> Unit): List<Throwable> {
    val thrown = java.util.Collections.synchronizedList(ArrayList<Throwable>())
    val before = Thread.getDefaultUncaughtExceptionHandler()
    Thread.setDefaultUncaughtExceptionHandler { _, e -> thrown.add(e) }
    try { block() } finally { Thread.setDefaultUncaughtExceptionHandler(before) }
    return thrown
}

/** Runs the main looper until [done] holds, while the app's requests finish on their own threads. */
fun waitFor(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        // time passes on the main looper too, for animations, timers and delays
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
        if (System.currentTimeMillis() > end) throw AssertionError("condition not met in $timeoutMs ms")
        Thread.sleep(10)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** Opens the app as the launcher does (its launch intent, so MyApp then LaunchActivity). */
fun launchApp(): android.app.Activity {
    val context = ApplicationProvider.getApplicationContext<Context>()
    val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
    return org.robolectric.Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<android.app.Activity>, intent).setup().get()
}

/** Waits for the next activity the app starts and returns its intent. */
fun nextIntent(timeoutMs: Long = 10_000): android.content.Intent {
    val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
    var intent: android.content.Intent? = null
    waitFor(timeoutMs) { intent = app.nextStartedActivity; intent != null }
    return intent!!
}

/** Waits for the next screen the app starts and opens it, as the system would. */
fun nextScreen(timeoutMs: Long = 10_000): android.app.Activity {
    val intent = nextIntent(timeoutMs)
    val target = Class.forName(intent.component!!.className) as Class<android.app.Activity>
    val controller = org.robolectric.Robolectric.buildActivity(target, intent).setup()
    return controller.get().also { controllers[it] = controller }
}

private val controllers = HashMap<android.app.Activity, org.robolectric.android.controller.ActivityController<*>>()

/** The user comes back to [screen] (opened by [nextScreen]) from the one above it. */
fun returnTo(screen: android.app.Activity) {
    controllers.getValue(screen).pause().stop().restart().start().resume()
}

/** The text of the last message the app showed (its toasts carry the text in android:id/message). */
fun lastMessage(): String? = org.robolectric.shadows.ShadowToast.getLatestToast()?.view
    ?.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString()

/**
 * A user's tap: the app ignores taps closer than 500 ms apart (by the wall clock), so time passes
 * first. A user can only tap a view that is shown and has a size.
 */
fun tap(view: android.view.View) {
    Thread.sleep(520)
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(520))
    if (!view.isShown || view.width == 0 || view.height == 0) throw AssertionError("$view can't be tapped: ${view.width}x${view.height} px, shown ${view.isShown}")
    view.performClick()
}

/** Runs [block] off the main thread, where the app's database may be read. */
fun <T> offMain(block: () -> T): T = java.util.concurrent.Executors.newSingleThreadExecutor().submit(block).get()

/** Lets [ms] of wall-clock time pass while the main looper runs, for replies nothing waits on. */
fun pause(ms: Long) {
    val end = System.currentTimeMillis() + ms
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
        Thread.sleep(10)
    }
}

/** The dialog the app shows last, and its text views' texts. */
fun lastDialogTexts(): List<String> {
    val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() ?: return emptyList()
    val texts = ArrayList<String>()
    fun walk(v: android.view.View) {
        if (v is android.widget.TextView) texts.add(v.text.toString())
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    dialog.window?.decorView?.let { walk(it) }
    return texts
}
