/*
 * Handles the offline path for requests: it dismisses the loading dialog, shows the low-network
 * message and reports the failure to optional callbacks.
 */
package com.bralario.like.ui.activity

import android.content.Context
import app.activity.AppApplication
import com.app.base.R
import app.util.DialogHelper
import app.util.showMessage

/**
 * Dismisses the loading dialog, shows the low network message and notifies the callbacks
 */
internal fun showNetworkError(
    context: Context,
    errorCallback: ((Int, String?, Throwable?) -> Unit)?,
    finishCallback: (() -> Unit)?
) {
    DialogHelper.dismissLoading()
    val networkErrorMsg = AppApplication.appContext!!.getString(R.string.network_low)
    showMessage(context, 2, networkErrorMsg)

    // The error callback gets code -1 with the same message, so a toast-showing callback displays
    // it a second time.
    errorCallback?.invoke(-1, AppApplication.appContext!!.getString(R.string.network_low), null)

    // The finish callback runs after the error callback, or alone if that one is null.
    finishCallback?.invoke()
}
