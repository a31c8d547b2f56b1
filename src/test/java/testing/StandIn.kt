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
    }

    /** The last login code the server "mailed" to [email]. */
    fun codeFor(email: String): String = synchronized(output) {
        output.last { it.startsWith("login code for $email:") }.substringAfterLast(": ")
    }

    /** Registers or logs in [email] over the server's own endpoints and stores the session as the app does. */
    fun signIn(email: String): UserModel {
        val http = OkHttpClient()
        fun post(path: String, vararg fields: Pair<String, String>) = http.newCall(
            Request.Builder().url(server.baseUrl + path)
                .post(FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build()).build()
        ).execute().body!!.string()
        post("login/getcode", "email" to email)
        val answer = Gson().fromJson(post("login/verifycode", "email" to email, "code" to codeFor(email)), JsonObject::class.java)
        return Gson().fromJson(answer.get("data"), UserModel::class.java).also { it.save() }
    }

    /** The requests the server received, as "METHOD endpoint {params}". */
    fun requests(): List<String> = synchronized(output) { output.filter { it.startsWith("POST ") || it.startsWith("GET ") } }

    fun stop() = server.stop()
}

/** Runs the main looper until [done] holds, while the app's requests finish on their own threads. */
fun waitFor(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        shadowOf(Looper.getMainLooper()).idle()
        if (System.currentTimeMillis() > end) throw AssertionError("condition not met in $timeoutMs ms")
        Thread.sleep(10)
    }
    shadowOf(Looper.getMainLooper()).idle()
}
