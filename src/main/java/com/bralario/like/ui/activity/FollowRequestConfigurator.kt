/*
 * Fills a RequestConfig from the captured values when the executor invokes it. It wraps the
 * callbacks so that success runs through ResponseHandler and failures through FailureHandler.
 */
package com.bralario.like.ui.activity

import app.http.RequestParams
import network.RequestConfig

internal class FollowRequestConfigurator(
    private val url: String,
    private val tag: String?,
    private val method: String,
    private val params: RequestParams?,
    private val onStart: (() -> Unit)?,
    private val onError: ((Int, String?, Throwable?) -> Unit)?,
    private val onSuccess: ((Any?) -> Unit)?,
) : Function1<RequestConfig, Unit> {
    override fun invoke(initializeApiClientConfig: RequestConfig) {
        initializeApiClientConfig.url = url

        // A null or empty tag leaves the config's own tag unchanged; params and onStart likewise
        // apply only when non-null.
        if (!tag.isNullOrEmpty()) {
            initializeApiClientConfig.tag = tag
        }
        initializeApiClientConfig.method = method
        if (params != null) {
            initializeApiClientConfig.body = params
        }
        // The success wrapper is also given onError and this same config.
        initializeApiClientConfig.onSuccess = ResponseHandler(onError, initializeApiClientConfig, onSuccess)
        initializeApiClientConfig.onError = FailureHandler(onError)

        if (onStart != null) {
            initializeApiClientConfig.onFinish = onStart
        }
    }
}
