/*
 * Fills in a RequestConfig from the constructor values and wires its callbacks. Success goes
 * through ResponseStringHandler, which parses on IO and dispatches back to main. Errors go through
 * ErrorCallback.
 */
package app.account

import app.http.RequestParams
import network.RequestConfig

class RequestBuilder(
    private val url: String,
    private val tag: String?,
    private val method: String,
    private val body: RequestParams?,
    private val onStart: (() -> Unit)?,
    private val onError: ((code: Int, msg: String?, e: Throwable?) -> Unit)?,
    private val onSuccess: ((ans: Any?) -> Unit)?,
) : (RequestConfig) -> Unit {
    override fun invoke(h: RequestConfig) {
        h.url = url
        // Null or empty tags leave whatever tag the config already had.
        if (!tag.isNullOrEmpty()) h.tag = tag
        h.method = method
        // A null body keeps the config's existing body rather than clearing it.
        if (body != null) {
            h.body = body
        }
        // The config itself is passed along so server errors can later post its URL.
        h.onSuccess = ResponseStringHandler(onError, h, onSuccess)
        h.onError = ErrorCallback(onError)
        if (onStart != null) h.onFinish = onStart
    }
}
