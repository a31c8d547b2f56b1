/*
 * Delivers a parsed success response to onSuccess, then may show a type 1 message.
 */
package app.account

import app.activity.AppApplication
import app.util.showMessage
import com.app.base.data.RspSuccessModel

class RewardToastHandler(
    private val onSuccess: ((t: Any?) -> Unit)?,
    private val response: Any?,
) {
    fun handle() {
        // The callback runs before the cast, so it still receives the response even if the cast
        // then fails.
        onSuccess?.invoke(response)
        val model = response as RspSuccessModel<*>
        // An alert message wins over a reward message, and neither is shown when data is present.
        if (model.alert != null && model.data == null) {
            showMessage(AppApplication.appContext!!, type = 1, content = model.alert!!.msg)
        } else if (model.reward != null && model.data == null) {
            showMessage(AppApplication.appContext!!, type = 1, content = model.reward!!.msg)
        }
    }
}
