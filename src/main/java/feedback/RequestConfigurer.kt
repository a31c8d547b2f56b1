/*
 * Fills a RequestConfig for one request and wires its callbacks. Responses go through
 * ResponseStringHandler and ResponseParser, and failures through ErrorCallbackHandler; both end in
 * the caller's onSuccess or onFailure. configure must run before the request is sent.
 */
package feedback

import com.app.base.data.RspSuccessModel
import network.RequestConfig
import app.http.RequestParams

class RequestConfigurer(
    private val url: String,
    private val tag: String?,
    private val method: String,
    private val params: RequestParams?,
    private val onStart: (() -> Unit)?,
    private val onFailure: ((code: Int, msg: String?, throwable: Throwable?) -> Unit)?,
    private val onSuccess: ((data: RspSuccessModel<Any>) -> Unit)?
) {
    fun configure(config: RequestConfig) {
        config.url = url
        // A null or empty tag leaves the config's current tag in place.
        if (!tag.isNullOrEmpty()) {
            config.tag = tag
        }
        config.method = method
        if (params != null) {
            // A null params leaves the existing body untouched.
            config.body = params
        }

        val responseStringHandler = ResponseStringHandler(
            onFailure = onFailure,
            config = config,
            onSuccess = onSuccess
        )

        config.onSuccess = responseStringHandler::onResponse

        val callbackHandler = ErrorCallbackHandler(
            callback = onFailure
        )

        config.onError = callbackHandler::onFailure

        if (onStart != null) {
            // onStart is stored in the config's onFinish slot.
            config.onFinish = onStart
        }
    }
}
