/*
 * Runs on the main thread to handle a parsed error response. It dismisses the loading dialog and
 * calls logoutAndRestart on the first live activity for codes 10101 to 10104. It then passes the
 * error to the optional onError callback and posts the request URL on EventBus under
 * ApiClientConfig. RequestConfigLambda creates one per response.
 */
package app.network

import android.content.Context
import app.activity.AppApplication
import com.app.base.data.RspErrorModel
import ui.size.EventBus
import network.RequestConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.util.DialogHelper
import app.util.logoutAndRestart

class ErrorModelCallbackLambda(
    private val onError: ((Int, String?, Throwable?) -> Unit)?,
    private val config: RequestConfig
) {
    fun onErrorModel(error: RspErrorModel) {
        GlobalScope.launch(Dispatchers.Main) {
            DialogHelper.dismissLoading()
            val code = error.code

            // these error codes open the login dialog on the first live activity
            if (code == 10101 || code == 10102 || code == 10103 || code == 10104) {
                val activities = AppApplication.liveActivity
                if (!activities.isEmpty()) {
                    val top = activities[0] as Context
                    top.logoutAndRestart()
                }
            }

            if (onError != null) {
                // Only a non-null errors field yields a Throwable, with its toString as the
                // message.
                val throwable = if (error.errors != null) {
                    Exception(error.errors.toString())
                } else {
                    null
                }
                onError.invoke(code, error.msg, throwable)
            }

            // Posted for every error code, whether or not onError is set.
            EventBus.post(ApiClientConfig::class.java, config.url)
        }
    }
}
