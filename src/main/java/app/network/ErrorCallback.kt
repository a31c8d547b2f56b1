package app.network

import app.activity.BaseApplication
import app.util.DialogHelper
import app.util.onTokenExpired
import com.app.base.data.RspErrorModel
import network.RequestConfig
import ui.size.LogHelper

// TokenExpired error codes
private val TokenExpiredCodes = arrayOf(10101, 10102, 10103, 10104)

// Error handling class
class ErrorCallback(
    private val model: RspErrorModel,
    private val onError: ((Int, String?, Throwable?) -> Unit)?,
    private val config: RequestConfig
) {
    fun run() {
        DialogHelper.dismiss()
        // Token-expired codes still reach onError below. The expiry handler runs only when a live
        // activity exists, and it gets the first one.
        if (TokenExpiredCodes.contains(model.code)) {
            if (BaseApplication.liveActivity.isNotEmpty()) {
                onTokenExpired(BaseApplication.liveActivity[0])
            }
        }
        // Null errors gives a null Throwable.
        val exception = model.errors?.let { Exception(it.toString()) }
        onError?.invoke(model.code, model.msg, exception)
        LogHelper.log(ErrorEvent::class.java, config.url)
    }
}
