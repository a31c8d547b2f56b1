/*
 * Reports a low-network failure: it closes the loading dialog, shows the network-low message,
 * passes code -1 and that message to onError, then calls onFinish.
 */
package app.account

import android.content.Context
import app.activity.AppApplication
import app.util.DialogHelper
import app.util.showMessage
import com.app.base.R

suspend fun networkLowToastAction(
    context: Context?,
    onError: ((code: Int, msg: String?, throwable: Throwable?) -> Unit)?,
    onFinish: (() -> Unit)?
) {
    DialogHelper.dismissLoading()
    // A null context or application context throws here, so neither callback runs.
    showMessage(
        context!!,
        2,
        AppApplication.appContext!!.getString(R.string.network_low)
    )
    onError?.invoke(
        -1,
        AppApplication.appContext!!.getString(R.string.network_low),
        null
    )
    onFinish?.invoke()
}
