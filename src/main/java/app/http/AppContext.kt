/*
 * One lazily made instance holds an OkHttpClient that is built with the timeouts set at the moment
 * of its creation. The request methods build a body, tag the call with the given tag or the URL,
 * and enqueue it through send. send then turns the response into raw text or a Gson-parsed object,
 * depending on the listener's entityClass. Uploads and downloads go through transfer, which also
 * returns the Call. cancelTag and requestQueue both look calls up by their tags in the current
 * client's dispatcher.
 */
package app.http

import android.content.Context
import app.upload.ProgressRequestBody
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.launch
import event.MessageBus
import logging.NetworkLogger
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import ui.size.JsonParser
import java.io.File
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.net.SocketTimeoutException
import java.net.URLEncoder
import java.util.concurrent.TimeUnit

/**
 * The app's HTTP client over OkHttp. Each call reports to its listener through the listener's
 * CallbackDispatcher messages, which reach the listener's callbacks on the main thread: start,
 * then success or failure, then finish.
 */
class AppContext private constructor() {
    /** Logs a named event to Firebase Analytics. */
    object Tracker {
        /**
         * With no application context, nothing is logged.
         */
        fun logEvent(name: String) {
            app.activity.AppApplication.appContext?.let { FirebaseAnalytics.getInstance(it).logEvent(name, null) }
        }
    }

    companion object {
        /** A RequestParams entry under this key is sent alone, as a JSON body. */
        const val key = "json_body"

        /**
         * These are in seconds. They are read only when the instance is built, so a setter called
         * after the first getInstance or requestQueue has no effect unless a new client is set.
         */
        private var connectTimeout = 20L
        private var readTimeout = 20L
        private var writeTimeout = 20L

        fun setConnectTimeout(seconds: Int) { connectTimeout = seconds.toLong() }
        fun setReadTimeout(seconds: Int) { readTimeout = seconds.toLong() }
        fun setWriteTimeout(seconds: Int) { writeTimeout = seconds.toLong() }

        /**
         * Kotlin's default lazy is synchronized, so only one instance is ever made.
         */
        private val client by lazy { AppContext() }

        fun getInstance(): AppContext = client

        /** Where the screens log their analytics events. */
        fun getTracker() = Tracker

        /** Tags of the calls queued or running. */
        fun requestQueue(): Collection<String> = client.client.dispatcher.let { d ->
            (d.queuedCalls() + d.runningCalls()).mapNotNull { it.request().tag() as? String }
        }
    }

    private var client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(connectTimeout, TimeUnit.SECONDS)
        .readTimeout(readTimeout, TimeUnit.SECONDS)
        .writeTimeout(writeTimeout, TimeUnit.SECONDS)
        .build()

    fun getClient(): OkHttpClient? = client

    /**
     * Calls already enqueued stay on the old client's dispatcher, so cancelTag and requestQueue no
     * longer see them.
     */
    fun setClient(client: OkHttpClient) {
        this.client = client
    }

    fun getNetworkLogger(): Interceptor? = NetworkLogger.instance

    /** Forgets the signed-in user: the token, and the user and linked-account tables. */
    fun clearUserData() {
        // The token clears at once, but the tables are cleared later on IO, so a read made right
        // after this may still find the old user.
        app.keys.AppSettings.token = null
        kotlinx.coroutines.GlobalScope.launch(kotlinx.coroutines.Dispatchers.IO) {
            com.app.base.data.db.task.AppDatabase.db.userDao().clear()
            com.app.base.data.db.task.AppDatabase.db.insDao().clear()
        }
    }

    /** Cancels the queued and running calls tagged [tag]; their listeners see a failure. */
    fun cancelTag(tag: String) {
        (client.dispatcher.queuedCalls() + client.dispatcher.runningCalls()).filter { it.request().tag() == tag }.forEach { it.cancel() }
    }

    /**
     * With a null tag the URL becomes the tag, so cancelTag(url) cancels every untagged call to
     * that URL.
     */
    fun requestGet(url: String, tag: String?, listener: ResponseListener<Any>) =
        send(Request.Builder().url(url).get(), tag ?: url, listener)

    fun requestPost(url: String, body: RequestParams?, tag: String?, listener: ResponseListener<Any>) =
        send(Request.Builder().url(url).post(body(body)), tag ?: url, listener)

    fun requestPut(url: String, body: RequestParams?, tag: String?, listener: ResponseListener<Any>) =
        send(Request.Builder().url(url).put(body(body)), tag ?: url, listener)

    fun requestDelete(url: String, body: RequestParams?, tag: String?, listener: ResponseListener<Any>) =
        send(Request.Builder().url(url).delete(body(body)), tag ?: url, listener)

    private fun body(params: RequestParams?): RequestBody {
        // With a json_body entry, its toString() is the whole body and every other param is
        // dropped.
        params?.getParam(key)?.let { return it.toString().toRequestBody("application/json; charset=utf-8".toMediaType()) }
        val form = FormBody.Builder()
        // A list goes as repeated "name[]" fields, one per item.
        params?.keys?.forEach { k ->
            when (val value = params.getParam(k)) {
                // Null values are skipped. For example, ids=[3,5] and q="a" give ids[]=3, ids[]=5
                // and q=a. A null params gives an empty form.
                null -> {}
                is Collection<*> -> value.forEach { form.add("$k[]", it.toString()) }
                else -> form.add(k, value.toString())
            }
        }
        return form.build()
    }

    private fun send(builder: Request.Builder, tag: String, listener: ResponseListener<Any>) {
        // The handler is set before the first sendT call, so every message goes through it.
        listener.listener = MainThreadHandler(listener)
        listener.sendTStart()
        client.newCall(builder.tag(tag).build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // A timeout is reported with code 0 and also posted on the bus. Any other
                // IOException, including a call cancelled by cancelTag, gets -1.
                if (e is SocketTimeoutException) {
                    listener.sendTFailure(0, e.message ?: "timeout", e)
                    MessageBus.get().post("OKHTTP_TIMEOUT", 0)
                } else listener.sendTFailure(-1, e.message ?: "", e)
                listener.sendTFinish()
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response once the body has been read in full as text.
                val text = response.use { it.body?.string() ?: "" }
                // A non-2xx reply reports the HTTP code, with the body text as the message.
                if (!response.isSuccessful) {
                    listener.sendTFailure(response.code, text, null)
                } else if (listener.entityClass == null || listener.entityClass == String::class.java) {
                    // Other types are parsed from the listener's type argument, which needs the
                    // listener to be a subclass whose generic superclass is parameterized.
                    listener.sendTSuccess(text)
                } else {
                    // the listener's full type argument, so a List<User> is read as users
                    listener.sendTSuccess(JsonParser.gson.fromJson<Any>(text, (listener.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]))
                }
                // Finish follows success or failure on both paths.
                listener.sendTFinish()
            }
        })
    }

    /** Multipart upload: each file is a part named [fileKey], the params are form fields. */
    fun upload(url: String, fileKey: String?, params: RequestParams?, files: List<File>, listener: ProgressListener) {
        val multipart = MultipartBody.Builder().setType(MultipartBody.FORM)
        // Null params are skipped, and values go as toString(): a list is not expanded here,
        // unlike in body().
        params?.keys?.forEach { k -> params.getParam(k)?.let { multipart.addFormDataPart(k, it.toString()) } }
        files.forEach {
            // The file name is URL-encoded, so "my photo.jpg" is sent as "my+photo.jpg".
            multipart.addFormDataPart(fileKey ?: "file", URLEncoder.encode(it.name, "UTF-8"), it.asRequestBody("application/octet-stream".toMediaType()))
        }
        // The call is tagged with the URL, so cancelTag(url) also stops uploads.
        transfer(Request.Builder().url(url).tag(url).post(ProgressRequestBody(multipart.build(), listener)).build(), listener) { it.body?.string() ?: "" }
    }

    /** Download to the app's cache; success carries the saved file's path. Returns the call, to cancel it. */
    fun download(context: Context, url: String, listener: ProgressListener): Any? {
        // The name is the last path segment without the query: ".../a.apk?v=2" saves as "a.apk",
        // and a URL ending in "/" saves as "download". A later download with the same name
        // overwrites the file.
        val file = File(context.cacheDir, url.substringAfterLast('/').substringBefore('?').ifEmpty { "download" })
        return transfer(Request.Builder().url(url).tag(url).get().build(), listener) { response ->
            ProgressResponseBody(response.body, listener).source().use { source -> file.outputStream().use { source.inputStream().copyTo(it) } }
            file.absolutePath
        }
    }

    /**
     * Unlike send, a timeout here gets -1 and posts no bus event. An IOException thrown while
     * result reads or saves the body becomes a failure, and finish still follows.
     */
    private fun transfer(request: Request, listener: ProgressListener, result: (Response) -> String): Call {
        listener.listener = MainThreadHandler(listener)
        listener.sendTStart()
        val call = client.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                listener.sendTFailure(-1, e.message ?: "", e)
                listener.sendTFinish()
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    response.use {
                        if (it.isSuccessful) listener.sendTSuccess(result(it))
                        else listener.sendTFailure(it.code, it.body?.string() ?: "", null)
                    }
                } catch (e: IOException) {
                    listener.sendTFailure(-1, e.message ?: "", e)
                }
                listener.sendTFinish()
            }
        })
        // This Call is what download returns.
        return call
    }
}
