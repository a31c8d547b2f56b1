/*
 * Passes a parsed success to the caller, then shows its alert message, or failing that its reward
 * message, when the response has no data.
 */
package app.network

import app.activity.AppApplication
import app.util.showMessage
import com.app.base.data.RspSuccessModel

// Success response handling class
class ShowRewardToast<T>(
    private val onSuccess: ((T) -> Unit)?,
    private val data: T
) {
    fun run() {
        onSuccess?.invoke(data)
        // The cast assumes T is an RspSuccessModel; any other type throws after onSuccess has
        // already run.
        val successModel = data as RspSuccessModel<*>
        
        when {
            successModel.alert != null && successModel.data == null -> {
                showMessage(AppApplication.appContext!!, 1, successModel.alert!!.msg)
            }
            successModel.reward != null && successModel.data == null -> {
                showMessage(AppApplication.appContext!!, 1, successModel.reward!!.msg)
            }
        }
    }
}
