/*
 * Reports a failed network call: it dismisses the loading dialog, shows the network_low text as a
 * message, passes code -1 with the same text and no Throwable to the error callback, then runs
 * onFinish.
 */
package feedback

import android.content.Context
import app.activity.AppApplication
import app.util.showMessage
import app.util.DialogHelper
import com.app.base.R

/**
 * Shows a user-friendly message and error callback when network calls cannot be made.
 */
private class NetworkFailureHandler(
    private val context: Context,
    private val onError: ((Int, String, Throwable?) -> Unit)?,
    private val onFinish: (() -> Unit)?
) {
    fun handle() {
        DialogHelper.dismissLoading()
        showMessage(
            context,
            2,
            AppApplication.appContext!!.getString(R.string.network_low)
        )
        onError?.invoke(-1, AppApplication.appContext!!.getString(R.string.network_low), null)
        onFinish?.invoke()
    }
}
