/*
 * Dismisses the loading dialog after a request failure, then either forwards the failure to the
 * caller or, when there is no caller callback, shows a type-1 network_low message.
 */
package com.app.comm.ui.activity

import app.activity.AppApplication
import com.app.base.R
import app.util.DialogHelper
import app.util.showMessage

internal class FailureToastCoroutine(
    private val onError: ((code: Int, msg: String?, e: Throwable?) -> Unit)?,
    private val code: Int,
    private val message: String?,
    private val error: Throwable?,
) {
    fun run() = DialogHelper.dismissLoading().let {
        if (onError != null)
            onError.invoke(
                code,
                message,
                error
            )
        else
            AppApplication.appContext?.let { context ->
                DialogHelper.dismissLoading()
                // This is skipped silently when appContext is null, and the onError path shows no
                // message at all.
                showMessage(
                    context,
                    type = 1,
                    content = context.getString(R.string.network_low)
                )
            }
    }
}
