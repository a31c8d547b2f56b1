/*
 * Closes the loading dialog and shows the network_low string as a kind-2 message. It then passes
 * that string to onError with code -1 and no throwable, and calls onFinish.
 */
package app.account

import android.content.Context
import app.activity.AppApplication
import app.util.DialogHelper
import app.util.showMessage
import com.app.base.R

fun NetworkErrorToast(
    context: Context,
    onError: ((Int, String?, Throwable?) -> Unit)?,
    onFinish: (() -> Unit)?
) {
    DialogHelper.dismissLoading()
    val errorMsg = AppApplication.appContext!!.getString(R.string.network_low)
    showMessage(context, 2, errorMsg)
    onError?.invoke(-1, AppApplication.appContext!!.getString(R.string.network_low), null)
    onFinish?.invoke()
}
