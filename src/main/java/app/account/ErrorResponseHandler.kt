/*
 * Reacts to a server response whose code is non-zero. It closes the loading dialog and, for four
 * specific codes, logs out and restarts through the first live activity. It then reports the code,
 * message and any error details to onError, and posts the request URL on the EventBus under the
 * ApiClientConfig key.
 */
package app.account

import app.activity.AppApplication
import app.network.ApiClientConfig
import app.util.DialogHelper
import app.util.logoutAndRestart
import com.app.base.data.RspErrorModel
import network.RequestConfig
import ui.size.EventBus

class ErrorResponseHandler(
    private val model: RspErrorModel,
    private val onError: ((code: Int, msg: String?, e: Throwable?) -> Unit)?,
    private val request: RequestConfig,
) {
    fun handle() {
        DialogHelper.dismissLoading()
        // For these four codes the logout happens in addition to, not instead of, the onError call
        // and the event below.
        if (model.code in listOf(10101, 10102, 10103, 10104)) {
            if (AppApplication.liveActivity.isNotEmpty()) {
                AppApplication.liveActivity[0].logoutAndRestart()
            }
        }
        // The errors payload is only carried as its toString() text inside a plain Exception, and
        // is null when absent.
        val err = if (model.errors != null) Exception(model.errors.toString()) else null
        onError?.invoke(model.code, model.msg, err)
        // The post happens on every server error, whether or not onError is set.
        EventBus.post(ApiClientConfig::class.java, request.url)
    }
}
