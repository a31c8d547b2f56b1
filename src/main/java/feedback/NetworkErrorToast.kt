/*
 * Last step of the failure path: hides loading, then hands the failure to the callback or, when
 * there is none, shows the network_low message.
 */
package feedback

import app.activity.AppApplication
import app.util.DialogHelper
import app.util.showMessage
import com.app.base.R

fun NetworkErrorToast(
    callback: ((code: Int, msg: String?, throwable: Throwable?) -> Unit)?,
    code: Int,
    msg: String?,
    throwable: Throwable?
) {

    DialogHelper.dismissLoading()
    if (callback != null) {
        callback.invoke(code, msg, throwable)
    } else {
        // If appContext is null, nothing is shown.
        AppApplication.appContext?.let {
            DialogHelper.dismissLoading()
            showMessage(it, 
                type = 1,
                content = it.getString(R.string.network_low)
            )
        }

    }
}
