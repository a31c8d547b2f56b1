package com.bralario.like.ui.activity

import http.RequestParams
import network.RequestConfig

/**
 * Applies the fields to a RequestConfig. A null or empty tag, null params and null onStart leave
 * those settings untouched.
 */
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
        initializeApiClientConfig.setUrl(url)

        if (!tag.isNullOrEmpty()) {
            initializeApiClientConfig.setTag(tag)
        }
        initializeApiClientConfig.setMethod(method)
        if (params != null) {
            initializeApiClientConfig.setBody(params)
        }
        // The success handler gets this same config instance; the error handler gets only onError.
        initializeApiClientConfig.setOnSuccess(ResponseHandler(onError, initializeApiClientConfig, onSuccess))
        initializeApiClientConfig.setOnError(FailureHandler(onError))

        if (onStart != null) {
            initializeApiClientConfig.setOnStart(onStart)
        }
    }
}
