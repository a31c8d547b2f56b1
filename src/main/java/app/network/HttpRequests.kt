/*
 * Sends HTTP requests for a URL string and turns the JSON reply into a typed result. Each verb
 * helper calls sendHttpRequest, which checks connectivity, installs interceptors and fills in the
 * executor's request block. The raw body goes to parseResponse, which decodes it on the IO
 * dispatcher. Nonzero codes are routed to ErrorHandlerLambda, and successes are delivered through
 * ShowRewardToast on the main thread.
 */
package app.network

import android.content.Context
import app.activity.AppApplication
import app.http.RequestParams
import com.app.base.data.RspErrorModel
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import network.RequestConfig
import network.RequestExecutor.request
import ui.size.JsonParser
import ui.size.NetworkUtils
import java.nio.charset.Charset

// Error callback type
typealias RequestErrorHandler = (Int, String?, Throwable?) -> Unit

// Main request functions
inline fun <reified T> String.sendDeleteRequest(
    params: RequestParams?,
    crossinline onSuccess: (T) -> Unit = {},
    noinline onError: RequestErrorHandler? = { _, _, _ -> },
    noinline onFinish: (() -> Unit)? = {},
    tag: String? = ""
): String {
    // The receiver is returned so the URL can be chained; the request itself completes
    // asynchronously.
    sendHttpRequest<T>(RequestConfig.deleteMethodName, params, onSuccess, onError, onFinish, tag)
    return this
}

inline fun <reified T> String.sendHttpRequest(
    method: String,
    params: RequestParams?,
    crossinline onSuccess: (T) -> Unit,
    noinline onError: RequestErrorHandler?,
    noinline onFinish: (() -> Unit)?,
    tag: String?
) {
    val context: Context? = AppApplication.appContext
    // With no application context the connectivity check is skipped and the request is sent
    // anyway; an exception from the check is only printed.
    if (context != null) {
        try {
            if (!NetworkUtils.isNetworkAvailable(context)) {
                // When offline, NetworkLowHandler gets the callbacks on the main thread and no
                // request is built.
                GlobalScope.launch(Dispatchers.Main) { NetworkLowHandler(context, onError, onFinish)() }
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    ApiClientConfig.installInterceptors()
    // The URL is captured here because inside the request block `this` is the request builder.
    val url = this
    request {
        this.url = url
        // A null or empty tag leaves the executor's tag unset.
        if (!tag.isNullOrEmpty()) {
            this.tag = tag
        }
        this.method = method
        params?.let { body = it }
        // The executor's result is cast to String, so a non-String result throws
        // ClassCastException here.
        this.onSuccess = { result: Any ->
            parseResponse<T>(result as String, ErrorHandlerLambda(onError, this@request)) { onSuccess(it) }
        }
        // Transport failures go through ErrorLogger, while error codes inside a received body take
        // the ErrorHandlerLambda path above.
        this.onError = ErrorLogger(onError)
        onFinish?.let { this.onFinish = it }
    }
}

inline fun <reified T> String.sendPostRequest(
    params: RequestParams? = RequestParams(),
    crossinline onSuccess: (T) -> Unit = {},
    noinline onError: RequestErrorHandler? = { _, _, _ -> },
    noinline onFinish: (() -> Unit)? = {},
    tag: String? = ""
): String {
    sendHttpRequest<T>(RequestConfig.postMethodName, params, onSuccess, onError, onFinish, tag)
    return this
}

// Response parsing functions
inline fun <reified T> parseResponse(
    result: String,
    noinline onError: ((RspErrorModel) -> Unit)?,
    noinline listener: (T) -> Unit
) {
    GlobalScope.launch(Dispatchers.IO) {
        try {
            // The body is parsed twice: first as the error model to read its code, then as T.
            val errorResponse: RspErrorModel = JsonParser.gson.fromJson(result, RspErrorModel::class.java)
            if (errorResponse.code != 0) {
                onError?.invoke(errorResponse)
            } else {
                try {
                    // The reified T lets TypeToken capture the full generic type, such as a list
                    // of items, which Gson needs.
                    val type = object : TypeToken<T>() {}.type
                    val data = JsonParser.gson.fromJson<Any>(result, type) as T
                    GlobalScope.launch(Dispatchers.Main) {
                        ShowRewardToast(listener, data).run()
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    // If decoding as T fails, onError receives the model from the first parse,
                    // whose code is 0.
                    onError?.invoke(errorResponse)
                }
            }
        } catch (e: Exception) {
            // If the body is not JSON at all, onError gets code -1.
            e.printStackTrace()
            onError?.invoke(RspErrorModel(e.message ?: "", -1, null))
        }
    }
}

/**
 * Encodes to UTF-8 bytes and decodes them with the same charset.
 */
fun reencodeUtf8(unicode: String): String {
    return String(unicode.toByteArray(Charset.forName("UTF-8")), Charset.forName("utf-8"))
}

// Generic Request Functions
inline fun <reified T> String.sendGetRequest(
    params: RequestParams? = RequestParams(),
    crossinline onSuccess: (T) -> Unit = {},
    noinline onError: RequestErrorHandler? = null,
    noinline onFinish: (() -> Unit)? = {},
    tag: String? = ""
): String {
    // Unlike the other verbs, GET defaults onError to null, so errors reach no caller handler
    // unless one is passed.
    sendHttpRequest<T>(RequestConfig.getMethodName, params, onSuccess, onError, onFinish, tag)
    return this
}

inline fun <reified T> String.sendPutRequest(
    params: RequestParams?,
    crossinline onSuccess: (T) -> Unit = {},
    noinline onError: RequestErrorHandler? = { _, _, _ -> },
    noinline onFinish: (() -> Unit)? = {},
    tag: String? = ""
): String {
    sendHttpRequest<T>(RequestConfig.putMethodName, params, onSuccess, onError, onFinish, tag)
    return this
}
