package com.app.comm.ui.activity

import share.showError

class ErrorToastHandler(
    private val activity: LoadingActivity
) : (Int, String?, Throwable?) -> Unit {

    override fun invoke(code: Int, message: String?, throwable: Throwable?) {
        // This throws if message is null, and the throwable is not shown.
        showError(activity, code, message!!)
    }
}
