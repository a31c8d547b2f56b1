/*
 * Delivers a parsed success model on the main thread. It first calls the optional callback with
 * the data. When the model's data is null, it shows a long toast with the alert message, or with
 * the reward message if alert is null.
 */
package app.network

import android.widget.Toast
import app.activity.AppApplication
import com.app.base.data.RspSuccessModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.util.showMessage

class SuccessDispatchLambda(
    private val data: Any?,
    private val callback: ((Any?) -> Unit)?
) {
    operator fun invoke(ignored: Any?) {
        GlobalScope.launch(Dispatchers.Main) {
            if (callback != null) {
                callback.invoke(data)
            }
            // The cast runs after the callback, so a non-RspSuccessModel value throws only after
            // it.
            val success = data as RspSuccessModel<*>
            if (success.alert != null && success.data == null) {
                val ctx = AppApplication.appContext!!
                showMessage(ctx, Toast.LENGTH_LONG, success.alert!!.msg)
            } else if (success.reward != null && success.data == null) {
                val ctx = AppApplication.appContext!!
                showMessage(ctx, Toast.LENGTH_LONG, success.reward!!.msg)
            }
        }
    }
}
