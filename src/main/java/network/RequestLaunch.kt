package network

import app.http.RequestParams
import com.app.base.data.RspErrorModel
import com.app.base.data.RspSuccessModel
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import ui.size.JsonParser
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** Runs [block] on the main thread; a [post] inside it suspends until its answer is read. */
fun launchRequest(block: suspend CoroutineScope.() -> Unit): Job = GlobalScope.launch(Dispatchers.Main, block = block)

/**
 * POSTs these params to [url] (the call tagged [tag], or [baseUrl] when there is none) and gives
 * back the answer's data read as [type]. An answer with a non-zero code, or a failed call, throws
 * with the server's message.
 */
suspend fun <T> RequestParams.post(baseUrl: String, url: String, tag: String?, type: Class<T>): T =
    suspendCancellableCoroutine { continuation ->
        RequestExecutor.request {
            this.url = url
            this.tag = tag ?: baseUrl
            this.method = RequestConfig.postMethodName
            this.body = this@post
            this.onSuccess = { body ->
                try {
                    val error = JsonParser.gson.fromJson(body as String, RspErrorModel::class.java)
                    if (error.code != 0) throw Exception(error.msg)
                    val modelType = TypeToken.getParameterized(RspSuccessModel::class.java, type).type
                    val model: RspSuccessModel<T> = JsonParser.gson.fromJson(body, modelType)
                    continuation.resume(model.data ?: throw Exception(error.msg))
                } catch (e: Exception) {
                    continuation.resumeWithException(e)
                }
            }
            this.onError = { _, msg, throwable -> continuation.resumeWithException(throwable ?: Exception(msg)) }
        }
    }
