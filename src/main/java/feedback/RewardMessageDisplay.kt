/*
 * Runs on the main dispatcher after a successful parse. It calls onSuccess first, then shows the
 * alert message, or else the reward message, only when data is null.
 */
package feedback

import app.activity.AppApplication
import app.util.showMessage
import com.app.base.data.RspSuccessModel

fun RewardMessageDisplay(
    onSuccess: ((data: RspSuccessModel<Any>) -> Unit)?,
    it: RspSuccessModel<Any>
) {
    onSuccess?.invoke(it)
    if (it.alert != null && it.data == null) {
        showMessage(AppApplication.appContext!!, type = 1, content = it.alert!!.msg)
    } else if (it.reward != null && it.data == null) {
        showMessage(AppApplication.appContext!!, type = 1, content = it.reward!!.msg)
    }
}
