/*
 * Handles a request error on the main thread: it first closes any loading dialog, then either
 * forwards the error to the caller's handler or shows the default network message.
 */
package app.account

import app.activity.AppApplication
import app.util.DialogHelper
import app.util.showMessage

class ErrorDispatcher(
    private val onError: ((code: Int, msg: String?, e: Throwable?) -> Unit)?,
    private val code: Int,
    private val msg: String?,
    private val e: Throwable?,
) {
    fun dispatch() {
        DialogHelper.dismissLoading()
        // A caller-supplied handler replaces the default toast entirely.
        if (onError != null) {
            onError.invoke(code, msg, e)
        } else {
            // Without an application context there is nothing to show, so the error is dropped.
            val context = AppApplication.appContext ?: return
            DialogHelper.dismissLoading()
            showMessage(context, 1, context.getString(com.app.base.R.string.network_low))
        }
    }
}
