/*
 * Success callback that ignores the response model, cancels the given dialog and then calls
 * logoutAndRestart(false) on the given activity.
 */
package com.bralario.like.ui.activity

import android.app.Activity
import com.app.base.data.RspSuccessModel
import divider.AppDialog
import app.util.logoutAndRestart

// Dismiss dialog and hide loading on success
internal class DismissOnSuccess(
    private val dialog: AppDialog,
    private val activity: Activity
) : (RspSuccessModel<Any>) -> Unit {
    override fun invoke(it: RspSuccessModel<Any>) {
        dialog.cancel()
        activity.logoutAndRestart(false)
    }
}
