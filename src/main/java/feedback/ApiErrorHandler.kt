/*
 * Dismisses the loading dialog, runs logout-and-restart through the first live activity for the
 * four codes listed, then passes the code, message and wrapped errors to the callback and posts
 * the request URL on the event bus.
 */
package feedback

import android.content.Context
import app.activity.AppApplication
import app.network.ApiClientConfig
import app.util.logoutAndRestart
import app.util.DialogHelper
import com.app.base.data.RspErrorModel
import network.RequestConfig
import ui.size.EventBus

/**
 * Handles API error responses: dismisses the loading dialog, handles the account error codes
 * and notifies the error callback.
 */
private class ApiErrorHandler(
    private val model: RspErrorModel,
    private val onError: ((Int, String?, Throwable?) -> Unit)?,
    private val request: RequestConfig
) {
    fun handle() {
        DialogHelper.dismissLoading()
        if (intArrayOf(10101, 10102, 10103, 10104).contains(model.code)) {
            // The logout needs a Context. With no live activity these codes skip the logout but
            // still reach the callback and the event bus.
            if (AppApplication.liveActivity.isNotEmpty()) {
                (AppApplication.liveActivity[0] as Context).logoutAndRestart()
            }
        }
        onError?.invoke(
            model.code,
            model.msg,
            model.errors?.let { Exception(it.toString()) }
        )
        EventBus.post(ApiClientConfig::class.java, request.url)
    }
}
