package com.bralario.like.ui.activity

import app.activity.AppApplication
import network.RequestConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import request.RequestParams
import app.util.DialogHelper
import util.showMessage

/**
 * Adapts a request setup into a configuration callback: sets URL, optional tag, method and body,
 * then wires success, error and start handlers.
 */
internal class RequestConfigLambda(
    private val url: String,
    private val tag: String?,
    private val method: String,
    private val body: RequestParams?,
    private val onStart: (() -> Unit)?,
    private val onError: ((Int, String?, Throwable?) -> Unit)?,
    private val onSuccess: (Any?) -> Unit
) : (RequestConfig) -> Unit {
    override fun invoke(http: RequestConfig) {
        http.setUrl(url)
        // An empty tag is treated the same as no tag.
        tag?.let { if (it.isNotEmpty()) http.setTag(it) }
        http.setMethod(method)
        body?.let { http.setBody(it) }

        http.setOnSuccess(UpdateAppResultHandler(onError, http, onSuccess))
        // Errors are handled on the main thread
        http.setOnError { code, msg, t ->
            GlobalScope.launch(Dispatchers.Main) {
                DialogHelper.dismissLoading()
                if (onError != null) {
                    onError.invoke(code, msg, t)
                } else {
                    // Without a caller handler, a low-network message is shown only when a current
                    // context exists.
                    AppApplication.getCurrentContext()?.let {
                        DialogHelper.dismissLoading()
                        it.showMessage(1, it.getString(com.app.base.R.string.network_low))
                    }
                }
            }
        }
        // The start handler is registered only when one is given.
        if (onStart != null) {
            http.setOnStart(onStart)
        }
    }
}
