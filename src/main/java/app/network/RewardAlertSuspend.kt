/*
 * Passes the response to onSuccess, then casts it to RspSuccessModel. If its data is null, it
 * shows the alert message, or failing that the reward message. These are the same steps
 * RequestLauncher runs inline.
 */
package app.network

import app.activity.AppApplication
import com.app.base.data.RspSuccessModel
import app.util.showMessage

internal fun rewardAlertSuspend(onSuccess: ((Any?) -> Unit)?, w: Any?) {
    onSuccess?.invoke(w)
    val suc = w as RspSuccessModel<*>
    if (suc.alert != null && suc.data == null) {
        showMessage(
            AppApplication.appContext!!,
            1,
            suc.alert!!.msg
        )
    } else if (suc.reward != null && suc.data == null) {
        showMessage(
            AppApplication.appContext!!,
            1,
            suc.reward!!.msg
        )
    }
}
