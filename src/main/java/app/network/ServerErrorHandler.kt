/*
 * Everything runs on one main-thread coroutine in a fixed order. It hides the loading dialog, logs
 * out and restarts the first live activity for codes 10101 to 10104, and calls the optional
 * callback. Last, it posts config.url to EventBus under ApiClientConfig.
 */
package app.network

import app.activity.AppApplication
import com.app.base.data.RspErrorModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import network.RequestConfig
import app.util.DialogHelper
import app.util.logoutAndRestart
import ui.size.EventBus

/**
 * Routes a server business error, one with a nonzero code, on the main thread.
 */
class ServerErrorHandler(
    private val errorCallback: ((code: Int, enumCode: String?, error: Throwable?) -> Unit)?,
    private val config: RequestConfig
) : (RspErrorModel) -> Unit {

    override fun invoke(model: RspErrorModel) {
        onError(model)
    }

    private fun onError(model: RspErrorModel) {
        GlobalScope.launch(Dispatchers.Main) {
            DialogHelper.dismissLoading()

            // 失败code 10101 - 10104  强制重新登录
            if (arrayOf(10101, 10102, 10103, 10104).contains(model.code)) {
                // If no activity is live, the logout is skipped, but the callback and the event
                // still run.
                if (AppApplication.liveActivity.isNotEmpty()) {
                    val act = AppApplication.liveActivity[0]
                    act.logoutAndRestart()
                }
            }

            // msg fills the enumCode slot. When errors is non-null, its toString is wrapped in a
            // new Exception.
            errorCallback?.invoke(
                model.code,
                model.msg,
                if (model.errors != null) Exception(model.errors.toString()) else null
            )
            EventBus.post(ApiClientConfig::class.java, config.url)
        }
    }

}
