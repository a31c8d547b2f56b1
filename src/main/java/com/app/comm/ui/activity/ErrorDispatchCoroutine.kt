/*
 * Finishes a failed request on the main thread. It hides the loading dialog, logs out for codes
 * 10101–10104, passes the error to onError and posts the request URL on EventBus.
 */
package com.app.comm.ui.activity

import android.content.Context
import app.network.ApiClientConfig
import app.activity.AppApplication
import com.app.base.data.RspErrorModel
import ui.size.EventBus
import app.util.DialogHelper
import app.util.logoutAndRestart
import network.RequestConfig

suspend fun errorDispatchCoroutine(
    model: RspErrorModel,
    onError: ((Int, String?, Throwable?) -> Unit)?,
    request: RequestConfig
) {
    DialogHelper.dismissLoading()
    // The first live activity is used as the context. With none alive, logout is skipped but
    // onError still runs.
    if (intArrayOf(10101, 10102, 10103, 10104).contains(model.code)) {
        if (AppApplication.liveActivity.isNotEmpty()) {
            (AppApplication.liveActivity[0] as Context).logoutAndRestart()
        }
    }
    // errors becomes an Exception made from its toString, and a null errors value gives no
    // throwable.
    onError?.invoke(model.code, model.msg, if (model.errors != null) Exception(model.errors.toString()) else null)
    EventBus.post(ApiClientConfig::class.java, request.url)
}
