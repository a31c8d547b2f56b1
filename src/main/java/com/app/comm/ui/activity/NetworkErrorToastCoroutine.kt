/*
 * Reports a network failure in two equivalent forms, a class with run() and a suspend function:
 * both dismiss the loading dialog, show a type-2 network_low message on the given context, call
 * onError with code -1, that same text and a null throwable, then call onFinish.
 */
package com.app.comm.ui.activity

import android.content.Context
import app.activity.AppApplication
import com.app.base.R
import app.util.DialogHelper
import app.util.showMessage

internal class NetworkErrorToastCoroutine(

    private val context: Context,

    private val onError: ((code: Int, msg: String?, e: Throwable?) -> Unit)?,

    private val onFinish: (() -> Unit)?

) {

    fun run() = DialogHelper.dismissLoading().let {
        showMessage(
            context,
            type = 2,
            content = AppApplication.appContext!!
                .getString(R.string.network_low)
        )
        onError?.invoke(
            -1,
            AppApplication.appContext!!
                .getString(R.string.network_low),
            null
        )
        onFinish?.invoke()
    }
}

suspend fun networkErrorToastCoroutine(
    context: Context,
    onError: ((Int, String?, Throwable?) -> Unit)?,
    onFinish: (() -> Unit)?
) {
    DialogHelper.dismissLoading()
    // appContext!! throws if the application context is not set, before any message is shown.
    val msg = AppApplication.appContext!!.getString(R.string.network_low)
    showMessage(context, 2, msg)
    onError?.invoke(-1, AppApplication.appContext!!.getString(R.string.network_low), null)
    if (onFinish != null) {
        onFinish.invoke()
    }
}
