/*
 * Finishes a failed request: closes the loading dialog, logs out and restarts for four session
 * error codes, then passes code, message and any errors to the optional callback. Last, it posts
 * the request URL on EventBus keyed by ApiClientConfig, whatever the code.
 */
package com.bralario.like.ui.activity

import android.content.Context
import app.network.ApiClientConfig
import app.activity.AppApplication
import com.app.base.data.RspErrorModel
import app.util.DialogHelper
import app.util.logoutAndRestart
import network.RequestConfig
import ui.size.EventBus

internal class ErrorCodeHandler(
    private val model: RspErrorModel,
    private val onError: ((Int, String?, Throwable?) -> Unit)?,
    private val request: RequestConfig
) {
    fun handle() {
        DialogHelper.dismissLoading()
        when (model.code) {
            // Only the first live activity restarts; with none live, these codes still reach
            // onError.
            10101, 10102, 10103, 10104 -> {
                val list = AppApplication.liveActivity
                if (list.isNotEmpty()) {
                    (list.get(0) as Context).logoutAndRestart()
                }
            }
        }
        onError?.invoke(
            model.code,
            model.msg,
            if (model.errors == null) null else Exception(model.errors.toString())
        )
        EventBus.post(ApiClientConfig::class.java, request.url)
    }
}
