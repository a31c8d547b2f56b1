/*
 * Handles a failure to reach the network. It closes the loading dialog, shows the network-low
 * message as a type 2 message, reports it to onError with code -1, and finally calls onFinish.
 */
package app.account

import android.content.Context
import app.activity.AppApplication
import app.util.DialogHelper
import app.util.showMessage

class NetworkErrorHandler(
    private val context: Context,
    private val onError: ((code: Int, msg: String?, e: Throwable?) -> Unit)?,
    private val onFinish: (() -> Unit)?,
) {
    fun handle() {
        DialogHelper.dismissLoading()
        // Throws if the application context has not been set; the string comes from it, while the
        // message is shown with the passed context.
        val appContext = AppApplication.appContext!!
        showMessage(context, type = 2, content = appContext.getString(com.app.base.R.string.network_low))
        // The message passed is the same localized text that was shown, and no throwable is
        // passed.
        onError?.invoke(-1, appContext.getString(com.app.base.R.string.network_low), null)
        onFinish?.invoke()
    }
}
