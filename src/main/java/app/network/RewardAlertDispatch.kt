/*
 * Runs on the main thread after a code-0 response: the success callback, when set, fires first,
 * and then at most one toast shows.
 */
package app.network

import app.activity.AppApplication
import android.widget.Toast
import com.app.base.data.RspSuccessModel
import app.util.showMessage

internal class RewardAlertDispatch(
    private val callback: ((Any?) -> Unit)?,
    private val value: Any?
) {

    fun run() {
        callback?.invoke(value)
        val model = value as RspSuccessModel<*>
        // Alert wins: with alert and reward both set and data null, only the alert toast shows,
        // and non-null data shows neither.
        if (model.alert != null && model.data == null) {
            showMessage(
                AppApplication.appContext!!,
                Toast.LENGTH_LONG,
                model.alert!!.msg
            )
            return
        }
        // 处理奖励弹窗：根据状态决定展示哪种弹窗
        if (model.reward != null && model.data == null) {
            showMessage(
                AppApplication.appContext!!,
                Toast.LENGTH_LONG,
                model.reward!!.msg
            )
        }
    }
}
