/*
 * Fills a RequestConfig from the builder's values and wires its hooks, sending success through
 * BodyHandler and failures through ErrorHandler.
 */
package app.network

import app.http.RequestParams
import network.RequestConfig

class RequestBuilder(
    private val url: String,
    private val tag: String?,
    private val method: String,
    private val body: RequestParams?,
    private val onStart: (() -> Unit)?,
    private val onError: ((Int, String?, Throwable?) -> Unit)?,
    private val onSuccess: ((Any?) -> Unit)?
) : (RequestConfig) -> Unit {

    /**
     * 配置请求参数和回调
     */
    override fun invoke(config: RequestConfig) {
        configure(config)
    }

    private fun configure(config: RequestConfig) {
        config.url = url
        // A null or empty tag, a null body and a null onStart keep the config's current values.
        if (!tag.isNullOrEmpty()) config.tag = tag
        config.method = method
        body?.let { config.body = it }

        // Passing config here lets error handling later post its URL.
        config.onSuccess = BodyHandler(onError, config, onSuccess)

        config.onError = ErrorHandler(onError)

        if (onStart != null) config.onFinish = onStart
    }
}
