/*
 * Dismisses the loading dialog, shows the network_low string, then passes that text to onError
 * with code -1 and no throwable, and finally calls onFinish.
 */
package com.bralario.like

import android.content.Context
import app.activity.AppApplication
import app.util.DialogHelper
import app.util.showMessage

fun networkErrorFallback(context: Context, onError: ((Int, String?, Throwable?) -> Unit)?, onFinish: (() -> Unit)?) {
    DialogHelper.dismissLoading()
    showMessage(context, 2, AppApplication.appContext!!.getString(com.app.base.R.string.network_low))
    onError?.invoke(-1, AppApplication.appContext!!.getString(com.app.base.R.string.network_low), null)
    onFinish?.invoke()
}
