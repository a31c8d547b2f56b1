/*
 * Ends a confirmed account deletion: it clears the stored user data, closes the delete dialog and
 * then logs out and restarts.
 */
package com.bralario.like.ui.activity

import android.app.Activity
import com.app.base.data.RspSuccessModel
import app.util.logoutAndRestart
import divider.AppDialog
import app.http.AppContext

class DeleteConfirmSuccessCallback(private val dialog: AppDialog, private val activity: Activity) :
    (RspSuccessModel<Any?>) -> Unit {
    override fun invoke(p1: RspSuccessModel<Any?>) {
        // The response model is ignored; any success result leads to the same clear, dismiss and
        // restart sequence.
        AppContext.getInstance().clearUserData()
        dialog.dismiss()
        activity.logoutAndRestart(false)
    }

}
