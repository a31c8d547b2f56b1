package com.bralario.like.ui.activity

import app.share.showToast
import android.app.Activity

/**
 * Shows the error's message; a null msg shows nothing.
 */
class DeleteConfirmErrorCallback(private val activity: Activity) :
    (Int, String?, Throwable?) -> Unit {
    override fun invoke(code: Int, msg: String?, e: Throwable?) {
        activity.showToast(code, msg)
    }
}
