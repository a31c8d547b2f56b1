/*
 * Copies a request's url, tag, method and body into a RequestConfig and wraps the caller's
 * callbacks. A raw success string is parsed on the IO dispatcher, first as an error envelope and
 * then as RspSuccessModel. Each outcome reaches the caller's onSuccess or onError on the main
 * thread. Transport errors dismiss the loading dialog first, then go to the caller's onError or,
 * if there is none, to a network message.
 */
package feedback

import app.activity.AppApplication
import app.http.RequestParams
import app.util.DialogHelper
import app.util.showMessage
import com.app.base.R
import com.app.base.data.RspErrorModel
import com.app.base.data.RspSuccessModel
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import network.RequestConfig
import ui.size.JsonParser

class HttpRequestBuilder(
    private val url: String,
    private val tag: String?,
    private val method: String,
    private val params: RequestParams?,
    private val onStart: (() -> Unit)?,
    private val onError: ((Int, String?, Throwable?) -> Unit)?,
    private val onSuccess: ((Any?) -> Unit)?
) {
    fun configureRequest(http: RequestConfig) {
        http.apply {
            this.url = this@HttpRequestBuilder.url

            // The tag is set only when it is non-null and non-empty; otherwise the config keeps
            // whatever tag it already had.
            if (!this@HttpRequestBuilder.tag.isNullOrEmpty()) {
                this.tag = this@HttpRequestBuilder.tag
            }

            this.method = this@HttpRequestBuilder.method

            // A null params leaves the config's body as it was.
            if (params != null) {
                this.body = params
            }

            // The callback's argument must be a String; anything else makes this cast throw before
            // any coroutine starts.
            this.onSuccess = { str ->
                val body = str as String

                // Hands a server-side error back on the main thread
                val failure: (RspErrorModel) -> Unit = { errorModel ->
                    GlobalScope.launch(Dispatchers.Main) {
                        this@HttpRequestBuilder.onError?.invoke(errorModel.code, errorModel.msg, null)
                    }
                }

                GlobalScope.launch(Dispatchers.IO) {
                    try {
                        // A non-zero code in the error envelope means the request failed
                        val errorModel = JsonParser.gson.fromJson(body, RspErrorModel::class.java)
                        // Only code 0 goes on to the success parse; any other value, positive or
                        // negative, reaches onError with the server's code and msg.
                        if (errorModel.code != 0) {
                            failure(errorModel)
                        } else {
                            try {
                                // The TypeToken keeps the generic RspSuccessModel<Any> type for
                                // Gson; if this parse fails, the already parsed envelope goes to
                                // failure, so onError then receives code 0.
                                val model =
                                    JsonParser.gson.fromJson<RspSuccessModel<Any>>(
                                        body,
                                        object : TypeToken<RspSuccessModel<Any>>() {}.type
                                    ) as RspSuccessModel<Any>
                                GlobalScope.launch(Dispatchers.Main) {
                                    GlobalScope.launch(Dispatchers.Main) {
                                        // The caller's onSuccess runs before any alert or reward
                                        // message is shown.
                                        this@HttpRequestBuilder.onSuccess?.invoke(model)

                                        // A message appears only when data is null, and alert
                                        // takes precedence over reward when both are present;
                                        // appContext must be set or the !! throws.
                                        if (model.alert != null && model.data == null) {
                                            showMessage(AppApplication.appContext!!, 1, model.alert!!.msg)
                                        } else if (model.reward != null && model.data == null) {
                                            showMessage(AppApplication.appContext!!, 1, model.reward!!.msg)
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                failure(errorModel)
                            }
                        }
                    } catch (exception: Exception) {
                        // If the envelope itself fails to parse, the error is logged and handed
                        // to failure with code -1.
                        exception.printStackTrace()
                        // A null exception message becomes an empty string.
                        failure(RspErrorModel(exception.message ?: "", -1, null))
                    }
                }
            }

            // This replaces the config's error handler; the outer builder's onError, captured in
            // the constructor, is the one invoked below.
            this.onError = { code, message, e ->
                GlobalScope.launch(Dispatchers.Main) {
                    DialogHelper.dismissLoading()
                    // Without a caller handler, the network_low message is shown only if the
                    // application context is available; otherwise nothing is shown.
                    if (this@HttpRequestBuilder.onError != null) {
                        this@HttpRequestBuilder.onError.invoke(code, message, e)
                    } else {
                        AppApplication.appContext?.let { context ->
                            DialogHelper.dismissLoading()
                            showMessage(context, 1, context.getString(R.string.network_low))
                        }
                    }
                }
            }

            // onStart is installed as the config's onFinish; when it is null, the config's
            // onFinish is left unchanged.
            if (onStart != null) {
                this.onFinish = onStart
            }
        }
    }
}
