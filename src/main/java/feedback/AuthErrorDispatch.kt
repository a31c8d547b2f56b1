/*
 * Handles a parsed server error on the main dispatcher. It hides loading, logs out for the listed
 * auth codes, passes code, message and errors to the callback, then posts the request URL to
 * EventBus.
 */
package feedback

import app.activity.AppApplication
import app.util.DialogHelper
import app.util.logoutAndRestart
import com.app.base.data.RspErrorModel
import app.network.ApiClientConfig
import network.RequestConfig
import ui.size.EventBus

fun AuthErrorDispatch(
    it: RspErrorModel,
    callback: ((code: Int, msg: String?, throwable: java.lang.Exception?) -> Unit)?,
    config: RequestConfig
) {
    DialogHelper.dismissLoading()
    // These codes send the user to the login page
    if ((listOf(10101, 10102, 10103, 10104).contains(it.code))) {
        // With no live activity the logout is skipped, but the callback and the event still run.
        if (AppApplication.liveActivity.isNotEmpty()) {

            AppApplication.liveActivity[0].logoutAndRestart()
        }
    }
    // The throwable is non-null only when the server sent errors; their toString becomes its
    // message.
    callback?.invoke(it.code, it.msg, if(it.errors!=null) java.lang.Exception(it.errors.toString()) else null)
    EventBus.post(ApiClientConfig::class.java, config.url)
}
