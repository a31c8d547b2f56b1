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
) : (h: RequestConfig) -> Unit {
    override fun invoke(h: RequestConfig) {
        h.setUrl(url)
        // A null or empty tag leaves the config's tag untouched.
        if (!tag.isNullOrEmpty()) h.setTag(tag)
        h.setMethod(method)
        if (body != null) {
            h.setBody(body)
        }
        // The success handler gets this same config so error handling can post its URL.
        h.setOnSuccess(ResponseStringHandler(onError, h, onSuccess))
        h.setOnError(ErrorCallback(onError))
        if (onStart != null) h.setOnStart(onStart)
    }
}
