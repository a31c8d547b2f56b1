/*
 * Fills a RequestConfig with the URL, method, optional tag and body, then installs the success and
 * error callbacks. A successful body is parsed on the IO dispatcher. Its code field is read first,
 * and only code 0 leads to a full parse that is handed to onResult through SuccessDispatch. Other
 * codes and any parse failure go to the error handler. Transport errors move to the Main
 * dispatcher, dismiss the loading dialog and call onError, or show a network message when no
 * onError was given.
 */
package app.network

import app.activity.AppApplication
import com.app.base.R
import com.app.base.data.RspErrorModel
import ui.size.JsonParser
import app.http.RequestParams
import network.RequestConfig
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import app.util.DialogHelper
import app.util.showMessage

class HttpRequestConfigurer(
    private val url: String,
    private val tag: String?,
    private val method: String,
    private val params: RequestParams?,
    private val onStart: (() -> Unit)?,
    private val onError: ((Int, String?, Throwable?) -> Unit)?,
    private val onResult: ((Any?) -> Unit)?
) : (RequestConfig) -> Unit {
    override fun invoke(rc: RequestConfig) {
        rc.url = url
        // A null or empty tag leaves the config's existing tag in place.
        if (tag != null && tag != "") {
            rc.tag = tag
        }
        rc.method = method
        if (params != null) {
            rc.body = params
        }
        // The data is cast to String outside the try, so a value of any other type throws before
        // the coroutine starts.
        rc.onSuccess = { data ->
            val dataText = data as String
            val errorCallback = ErrorResponseHandler(onError, rc)
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    // A non-zero code is reported as an error before the full result is parsed
                    val error = JsonParser.gson.fromJson(dataText, RspErrorModel::class.java)
                    if (error.code == 0) {
                        try {
                            val parsed: Any? = JsonParser.gson
                                .fromJson(dataText, SuccessModelTypeToken().type)
                            SuccessDispatch(parsed, onResult).dispatchSuccess(null)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            errorCallback?.invoke(error)
                        }
                    } else {
                        errorCallback?.invoke(error)
                    }
                } catch (e: Exception) {
                    // A body that is not JSON is reported as an error with code -1.
                    e.printStackTrace()
                    errorCallback?.invoke(RspErrorModel(e.message ?: "", -1, null))
                }
            }
        }
        rc.onError = { code, msg, exc ->
            GlobalScope.launch(Dispatchers.Main) {
                DialogHelper.dismissLoading()
                if (onError != null) {
                    onError.invoke(code, msg, exc)
                } else {
                    val ac = AppApplication.appContext
                    if (ac != null) {
                        DialogHelper.dismissLoading()
                        showMessage(ac, 1, ac.getString(R.string.network_low))
                    }
                }
            }
        }
        if (onStart != null) {
            rc.onFinish = onStart
        }
    }
}
