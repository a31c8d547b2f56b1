/*
 * Handles a server error response on the main thread: it dismisses the loading dialog, calls
 * logoutAndRestart for a fixed set of codes, reports the error to the caller, then posts the
 * request URL on the EventBus keyed by ApiClientConfig.
 */
package com.app.comm.ui.activity

import android.content.Context
import app.activity.AppApplication
import com.app.base.data.RspErrorModel
import ui.size.EventBus
import app.network.ApiClientConfig
import network.RequestConfig
import app.util.DialogHelper
import app.util.logoutAndRestart

internal class ErrorHandlingCoroutine(

    private val model: RspErrorModel,

    private val onError: ((code: Int, msg: String?, e: Throwable?) -> Unit)?,

    private val request: RequestConfig

) {

    fun run() = DialogHelper.dismissLoading().apply {
        // Codes 10101..10104 show the error dialog on the first live activity
        arrayOf(10101, 10102, 10103, 10104).contains(model.code).takeIf { it }?.let {
            AppApplication.liveActivity.takeIf { it.isNotEmpty() }?.let {
                (it[0] as Context).logoutAndRestart()
            }
        }

        // This runs for every code, including the logout ones; errors, when present, become an
        // Exception built from its toString.
        onError?.invoke(
            model.code,
            model.msg,
            model.errors?.let { Exception(it.toString()) }
        )
        EventBus.post(ApiClientConfig::class.java, request.url)
    }
}
