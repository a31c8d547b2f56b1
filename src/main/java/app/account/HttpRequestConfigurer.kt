/*
 * Fills in a RequestConfig from fixed request values and callbacks, as a function that takes the
 * config it should set up. It sets the URL and method, copies the tag and body only when they are
 * present, and installs a success handler and an error handler. Errors move to the main dispatcher
 * and close the loading dialog. They then go to the caller's onError, or else show the network-low
 * message.
 */
package app.account

import app.activity.AppApplication
import app.http.RequestParams
import app.util.DialogHelper
import app.util.showMessage
import com.app.base.R
import network.RequestConfig
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class HttpRequestConfigurer(
    private val url: String,
    private val tag: String?,
    private val method: String,
    private val body: RequestParams?,
    private val onStart: (() -> Unit)?,
    private val onError: ((code: Int, msg: String?, throwable: Throwable?) -> Unit)?,
    private val onSuccess: ((model: Any?) -> Unit)?
) : (RequestConfig) -> Unit {
    override fun invoke(it: RequestConfig) {
        configure(it)
    }

    private fun configure(it: RequestConfig) {
        it.url = url
        // An empty or null tag leaves whatever tag the config already had.
        if (!tag.isNullOrEmpty()) {
            it.tag = tag
        }
        it.method = method
        if (body != null) {
            it.body = body
        }
        // Success handling goes to a handler built from the caller's onError, this same config and
        // onSuccess.
        it.onSuccess = ResponseStringHandler(onError, it, onSuccess)
        // Errors are reported on the main dispatcher
        it.onError = { code: Int, msg: String?, throwable: Throwable? ->
            GlobalScope.launch(Dispatchers.Main, block = {
                DialogHelper.dismissLoading()
                if (onError != null) {
                    onError.invoke(code, msg, throwable)
                } else {
                    // With no caller onError, the fallback message needs the application context,
                    // and nothing is shown when it is null.
                    val context = AppApplication.appContext
                    if (context != null) {
                        DialogHelper.dismissLoading()
                        showMessage(
                            context,
                            1,
                            context.getString(R.string.network_low)
                        )
                    }
                }
            })
        }
        if (onStart != null) {
            it.onFinish = onStart
        }
    }


}
