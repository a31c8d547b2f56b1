/*
 * Fills in a network request's settings. An instance is a function over RequestConfig: when
 * invoked, it copies in the url, method, optional tag and optional body. It also sets a
 * ResponseStringHandler for success and a main-thread error callback.
 */
package com.app.comm.ui.activity

import app.activity.AppApplication
import app.http.RequestParams
import app.util.DialogHelper
import app.util.showMessage
import com.app.base.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import network.RequestConfig

class HttpRequestConfigurer(
    private val url: String,
    private val tag: String?,
    private val method: String,
    private val body: RequestParams?,

    private val onStart: (() -> Unit)?,
    private val errorHandler: ((Int, String?, Throwable?) -> Unit)?,
    private val successHandler: ((code: Any?) -> Unit)?
) :
    (RequestConfig) -> Unit {

    override fun invoke(config: RequestConfig) {
        config.apply {
            this.url = url
            // A null or empty tag leaves the config's current tag as it is.
            tag?.takeIf { it.isNotEmpty() }?.let { this.tag = it }
            this.method = method
            body?.let { this.body = it }
            this.onSuccess = (
                ResponseStringHandler(
                    errorHandler,
                    config,
                    successHandler
                )
            )
            // On the main dispatcher, errors first close the loading dialog, then call
            // errorHandler. When no errorHandler was given and an app context exists, a network
            // message is shown instead.
            this.onError = { code, msg, t ->
                GlobalScope.launch(Dispatchers.Main) {
                    DialogHelper.dismissLoading()
                    errorHandler?.invoke(code, msg, t) ?: AppApplication.appContext?.let {
                        DialogHelper.dismissLoading()
                        showMessage(it, 1, it.getString(R.string.network_low))
                    }
                }
            }
            onStart?.let { this.onFinish = it }
        }
    }
}
