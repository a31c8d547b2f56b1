package feedback

import app.activity.AppApplication
import util.DialogHelper
import util.showMessage
import com.app.base.R

fun NetworkErrorToast(
    callback: ((code: Int, msg: String?, throwable: Throwable?) -> Unit)?,
    code: Int,
    msg: String?,
    throwable: Throwable?
) {

    DialogHelper.dismiss()
    // A supplied callback takes over all reporting; without one, the generic network message shows
    // only if the app context exists.
    if (callback != null) {
        callback.invoke(code, msg, throwable)
    } else {
        AppApplication.appContext?.let {
            DialogHelper.dismiss()
            it.showMessage(
                type = 1,
                content = it.getString(R.string.network_low)
            )
        }

    }
}
