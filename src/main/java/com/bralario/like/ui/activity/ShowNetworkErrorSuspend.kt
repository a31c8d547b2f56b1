/*
 * Runs the generic network-failure path in order: dismisses loading, shows the network_low text on
 * the given context, then calls onFailure with code -1 and that text, then onComplete; appContext
 * must be set or the !! throws first.
 */
package com.bralario.like.ui.activity

import android.content.Context
import app.activity.AppApplication
import com.app.base.R
import app.util.DialogHelper
import app.util.showMessage

// Error handler with suspend call
internal class ShowNetworkErrorSuspend(
    private val context: Context,
    private val onFailure: ((Int, String?, Throwable?) -> Unit)?,
    private val onComplete: (() -> Unit)?
) {
    suspend fun run() {
        DialogHelper.dismissLoading()
        showMessage(
            context,
            2,
            AppApplication.appContext!!.getString(R.string.network_low)
        )
        onFailure?.invoke(-1, AppApplication.appContext!!.getString(R.string.network_low), null)
        onComplete?.invoke()
    }
}
