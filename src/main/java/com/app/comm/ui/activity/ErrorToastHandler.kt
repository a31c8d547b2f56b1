package com.app.comm.ui.activity

import app.share.showToast

class ErrorToastHandler(
    private val activity: LoadingActivity
) : (Int, String?, Throwable?) -> Unit {

    override fun invoke(code: Int, message: String?, throwable: Throwable?) {
        // A null message shows nothing, and the throwable is not shown.
        activity.showToast(code, message)
    }
}
