/*
 * Builds the lambda that fills a RequestConfig: it copies url and method, sets tag and body only
 * when given, and wires success and failure to ResponseHandler and FailureHandler.
 */
package com.app.comm.ui.activity

import app.http.RequestParams
import network.RequestConfig

internal class RequestConfigurer(

    private val url: String,

    private val tag: String?,

    private val method: String,

    private val body: RequestParams?,

    private val onStart: (() -> Unit)?,

    private val onError: ((code: Int, msg: String?, e: Throwable?) -> Unit)?,

    private val onSuccess: ((Any?) -> Unit)?

) : (RequestConfig) -> Unit {

    override fun invoke(config: RequestConfig) = configure(config)

    private fun configure(config: RequestConfig) {
        config.url = url
        // A null or empty tag leaves config.tag at whatever it already holds.
        tag?.takeIf {
            it != ""
        }?.let { config.tag = it }
        config.method = method
        body?.let { config.body = body }
        config.onSuccess = ResponseHandler(onError, config, onSuccess)
        config.onError = FailureHandler(onError)
        onStart?.let { config.onFinish = onStart }
    }
}
