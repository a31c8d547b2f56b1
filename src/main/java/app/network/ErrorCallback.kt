/*
 * Handles a failed response: hides the loading dialog, logs out and restarts for token-expiry
 * codes, then reports to the caller and posts the request URL on the event bus.
 */
package app.network

import app.activity.AppApplication
import app.util.DialogHelper
import app.util.logoutAndRestart
import com.app.base.data.RspErrorModel
import network.RequestConfig
import ui.size.EventBus

// TokenExpired error codes
private val TokenExpiredCodes = arrayOf(10101, 10102, 10103, 10104)

// Error handling class
class ErrorCallback(
    private val model: RspErrorModel,
    private val onError: ((Int, String?, Throwable?) -> Unit)?,
    private val config: RequestConfig
) {
    fun run() {
        DialogHelper.dismissLoading()
        if (TokenExpiredCodes.contains(model.code)) {
            // With no live activity the logout is skipped, but the caller is still notified below.
            if (AppApplication.liveActivity.isNotEmpty()) {
                AppApplication.liveActivity[0].logoutAndRestart()
            }
        }
        val exception = model.errors?.let { Exception(it.toString()) }
        onError?.invoke(model.code, model.msg, exception)
        EventBus.post(ApiClientConfig::class.java, config.url)
    }
}
