/*
 * Reports a missing network: closes the loading dialog, shows the network_low string, passes it to
 * onError, then runs onFinish.
 */
package com.bralario.like.ui.activity

import android.content.Context
import app.activity.AppApplication
import app.util.DialogHelper
import app.util.showMessage

internal class NetworkErrorToastAction(
    private val context: Context,
    private val onError: ((Int, String?, Throwable?) -> Unit)?,
    private val onFinish: (() -> Unit)?,
) {
    fun show() {
        DialogHelper.dismissLoading()
        val context:Context = context
        showMessage(context, 2, AppApplication.appContext!!.getString(com.app.base.R.string.network_low))
        if (onError != null) {
            // The error code is -1, with the same localized text as the message.
            onError.invoke(-1, AppApplication.appContext!!.getString(com.app.base.R.string.network_low), null)
        }
        onFinish?.invoke()
    }
}
