package com.app.comm.ui.activity

import app.share.showToast as showError

class ErrorToastHandler(
    private val activity: LoadingActivity
) : (Int, String?, Throwable?) -> Unit {

    override fun invoke(code: Int, message: String?, throwable: Throwable?) {
        // This throws if message is null, and the throwable is not shown.
        activity.showError(code, message!!)
    }
}
