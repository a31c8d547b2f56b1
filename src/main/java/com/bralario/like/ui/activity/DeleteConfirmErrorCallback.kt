package com.bralario.like.ui.activity

import app.share.showToast as showErrorToast
import android.app.Activity

/**
 * The message must not be null; a null msg throws before any toast is shown.
 */
class DeleteConfirmErrorCallback(private val activity: Activity) :
    (Int, String?, Throwable?) -> Unit {
    override fun invoke(code: Int, msg: String?, e: Throwable?) {
        activity.showErrorToast(code, msg!!)
    }
}
