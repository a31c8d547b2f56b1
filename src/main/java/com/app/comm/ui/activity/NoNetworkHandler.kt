/*
 * Dismisses the loading dialog, shows the network-low message, then reports code -1 with that same
 * text to callback before calling onFinish.
 */
package com.app.comm.ui.activity

import android.content.Context
import app.activity.AppApplication
import com.app.base.R
import app.util.DialogHelper
import app.util.showMessage

// 提示网络不佳，并以 -1 回调失败
suspend fun noNetworkHandler(
    context: Context,
    callback: ((Int, msg: String?, Throwable?) -> Unit)?,
    onFinish: (() -> Unit)?
) {
    DialogHelper.dismissLoading()
    showMessage(context, 2, AppApplication.appContext!!.getString(R.string.network_low))
    callback?.invoke(-1, AppApplication.appContext!!.getString(R.string.network_low), null)
    onFinish?.invoke()
}
