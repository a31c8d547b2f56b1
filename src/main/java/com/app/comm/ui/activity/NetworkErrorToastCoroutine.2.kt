package com.app.comm.ui.activity

import android.content.Context
import app.activity.AppApplication as BaseApplication
import com.app.base.R
import app.util.DialogHelper
import app.util.showMessage

suspend fun networkErrorToastCoroutine(
    context: Context,
    onError: ((Int, String?, Throwable?) -> Unit)?,
    onFinish: (() -> Unit)?
) {
    DialogHelper.dismissLoading()
    val msg = BaseApplication.appContext!!.getString(R.string.network_low)
    showMessage(context, 2, msg)
    // Callers get code -1 with the same network_low text that was just shown.
    onError?.invoke(-1, BaseApplication.appContext!!.getString(R.string.network_low), null)
    // onFinish runs last, after the message and onError.
    if (onFinish != null) {
        onFinish.invoke()
    }
}
