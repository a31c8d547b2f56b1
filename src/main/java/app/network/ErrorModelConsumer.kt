/*
 * Routes an RspErrorModel to the UI. All of the work runs on Main, so callers on IO can invoke it
 * directly. The caller's onError may be null, and then only the dialog, logout and EventBus
 * effects happen.
 */
package app.network

import app.activity.AppApplication
import app.util.DialogHelper
import app.util.logoutAndRestart
import com.app.base.data.RspErrorModel
import network.RequestConfig
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import ui.size.EventBus

class ErrorModelConsumer(
    private val onError: ((Int, String?, Throwable?) -> Unit)?,
    private val http: RequestConfig
) : Function1<RspErrorModel, Unit> {
    /**
     * Dismisses the dialog, notifies onError, and logs the request url as failed.
     */
    override fun invoke(it: RspErrorModel) {
        GlobalScope.launch(Dispatchers.Main) {
            DialogHelper.dismissLoading()
            // codes 10101..10104 are additionally handed to the first live activity
            if (it.code in arrayOf(10101, 10102, 10103, 10104)) {
                // Checking isNotEmpty avoids an index failure when no activity is live. A code
                // such as 10102 still reaches onError afterwards.
                if (AppApplication.liveActivity.isNotEmpty()) AppApplication.liveActivity[0].logoutAndRestart()
            }
            // When errors are present, they arrive only as their toString text wrapped in a plain
            // Exception.
            onError?.invoke(
                it.code,
                it.msg,
                if (it.errors != null)
                    Exception(it.errors.toString())
                else null
            )
            EventBus.post(ApiClientConfig::class.java, http.url)
        }
    }
}
