/*
 * Fills a RequestConfig with the URL, method, optional tag and body, and installs handlers that
 * turn the raw response into callbacks. On an IO coroutine, the success handler first parses the
 * string as RspErrorModel to check code, then as RspSuccessModel<Any> through
 * SuccessModelTypeToken. Results go to ErrorModelCallbackLambda or SuccessDispatchLambda, which
 * both switch to the main thread.
 */
package app.network

import android.widget.Toast
import app.activity.AppApplication
import com.app.base.R
import com.app.base.data.RspErrorModel
import ui.size.JsonParser
import network.RequestConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.http.RequestParams
import app.util.DialogHelper
import app.util.showMessage

class RequestConfigLambda(
    private val url: String,
    private val tag: String?,
    private val method: String,
    private val body: RequestParams?,
    private val onStart: (() -> Unit)?,
    private val onError: ((Int, String?, Throwable?) -> Unit)?,
    private val onSuccess: ((Any?) -> Unit)?
) {
    fun configure(config: RequestConfig) {
        config.url = url
        // An empty tag is treated like null, leaving the config's existing tag unchanged.
        if (tag != null && tag.isNotEmpty()) {
            config.tag = tag
        }
        config.method = method
        if (body != null) {
            config.body = body
        }
        // Expects the response as a String; the cast throws before any coroutine starts otherwise.
        config.onSuccess = { response ->
            val s = response as String
            val errorHandlerCallback = ErrorModelCallbackLambda(onError, config)

            GlobalScope.launch(Dispatchers.IO) {
                var error: RspErrorModel
                try {
                    // The first parse only checks the code; a non-zero code goes to the error
                    // handler. If this parse throws, the handler gets code -1.
                    error = JsonParser.gson.fromJson(s, RspErrorModel::class.java)
                    if (error.code != 0) {
                        errorHandlerCallback.onErrorModel(error)
                        return@launch
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    errorHandlerCallback.onErrorModel(RspErrorModel(e.message ?: "", -1, null))
                    return@launch
                }

                // Reached only when code is 0. If this parse throws, the saved error model still
                // has code 0, so onError receives code 0.
                try {
                    val type = SuccessModelTypeToken().type
                    val data = JsonParser.gson.fromJson<Any>(s, type)

                    // SuccessDispatchLambda launches its own main coroutine, so the callback runs
                    // one dispatch later; the null argument is ignored.
                    GlobalScope.launch(Dispatchers.Main) {
                        SuccessDispatchLambda(data, onSuccess)(null)
                    }
                } catch (e: Exception) {
                    try {
                        e.printStackTrace()
                        errorHandlerCallback.onErrorModel(error)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
        }

        // A caller-supplied onError replaces the default, which shows a long network_low toast
        // when an application context exists.
        config.onError = { code, msg, throwable ->
            GlobalScope.launch(Dispatchers.Main) {
                DialogHelper.dismissLoading()

                if (onError != null) {
                    onError.invoke(code, msg, throwable)
                } else {
                    val context = AppApplication.appContext
                    if (context != null) {
                        DialogHelper.dismissLoading()
                        showMessage(context, Toast.LENGTH_LONG, context.getString(R.string.network_low))
                    }
                }
            }
        }

        if (onStart != null) {
            // onStart runs whenever RequestConfig calls onFinish.
            config.onFinish = onStart
        }
    }
}
