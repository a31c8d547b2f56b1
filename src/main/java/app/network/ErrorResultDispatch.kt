/*
 * Runs on the main thread for a nonzero server code: it closes the loading dialog, forces logout
 * for four codes, forwards the error, then posts the URL.
 */
package app.network

import app.activity.AppApplication
import com.app.base.data.RspErrorModel
import ui.size.EventBus
import network.RequestConfig
import app.util.DialogHelper
import app.util.logoutAndRestart

internal class ErrorResultDispatch(
    private val model: RspErrorModel,
    private val callback: ((Int, String?, Throwable?) -> Unit)?,
    private val config: RequestConfig
) {
    
    fun run() {
        DialogHelper.dismissLoading()
        
        val errCode = intArrayOf(10101, 10102, 10103, 10104)
        // With no live activity the logout is skipped, but the callback below still runs.
        if (model.code in errCode) {
            if (AppApplication.liveActivity.isNotEmpty()) {
                AppApplication.liveActivity[0].let { activity ->
                    activity.logoutAndRestart()
                }
            }
        }
        
        // 在同一个协程作用域内调用错误回调
        callback?.invoke(model.code,
            model.msg,
            if (model.errors!=null) Exception(model.errors.toString()) else null
        )
        // Posted after the callback, carrying this request's URL.
        EventBus.post(ApiClientConfig::class.java,config.url)
    }
}
