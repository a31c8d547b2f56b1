/*
 * Copies one request's url, tag, method and body onto a RequestConfig and swaps in wrapped
 * callbacks. Success text is parsed on IO, first as RspErrorModel and then as T. Non-zero codes
 * and parse failures go to ErrorModelConsumer, and results reach onSuccess on Main. Transport
 * errors dismiss loading, then go to onError or show a network-low message.
 */
package app.network

import app.activity.AppApplication
import app.http.RequestParams
import app.util.DialogHelper
import app.util.showMessage
import com.app.base.R
import com.app.base.data.RspErrorModel
import com.google.gson.reflect.TypeToken
import network.RequestConfig
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import ui.size.JsonParser

class RequestConfigurer<T>(
    private val url: String,
    private val tag: String?,
    private val method: String,
    private val params: RequestParams?,
    private val onStart: (() -> Unit)?,
    private val onError: ((Int, String?, Throwable?) -> Unit)?,
    private val onSuccess: ((T?) -> Unit)?
) : Function1<RequestConfig, Unit>{
    override fun invoke(http: RequestConfig) {
        http.apply {
            // Inside apply, bare names such as url, onSuccess and onError resolve to the
            // RequestConfig, so this@RequestConfigurer is needed to reach this class's own values.
            url = this@RequestConfigurer.url
            // A null or empty tag leaves whatever tag the RequestConfig already had.
            if (this@RequestConfigurer.tag != null && this@RequestConfigurer.tag !="")this.tag = this@RequestConfigurer.tag
            this.method = this@RequestConfigurer.method
            this@RequestConfigurer.params?.let {  this.body = it }
            // The response arrives untyped and is cast to String before either parse.
            onSuccess = { it as String?
                val errorConsumer = ErrorModelConsumer(this@RequestConfigurer.onError, http)
                GlobalScope.launch(Dispatchers.IO) {
                    try {
                        val model = JsonParser.gson.fromJson(it, RspErrorModel::class.java)
                        // Any code other than 0, for example 10101, stops here, and T is never
                        // parsed.
                        if (model.code != 0) {
                            errorConsumer.invoke(model)
                            return@launch
                        }
                        try {
                            // the anonymous subclass carries the target type for the parser
                            val bean: T? = JsonParser.gson.fromJson(it, object : TypeToken<T?>() {}.type)
                            // Only the callback hops to Main, while parsing stays on IO.
                            GlobalScope.launch(Dispatchers.Main) { this@RequestConfigurer.onSuccess?.invoke(bean) }
                        } catch (e: Exception) {
                            // If the body parses as an error model with code 0 but not as T,
                            // onError receives code 0 with the model's msg.
                            e.printStackTrace()
                            //Handle your error response
                            errorConsumer.invoke(model)
                        }
                    } catch (e: Exception) {
                        // If the error model itself cannot be parsed, the failure goes to the
                        // error path with code -1.
                        e.printStackTrace()
                        errorConsumer.invoke(RspErrorModel(e.message ?: "", -1, null))
                    }
                }
            }
            onError = { code,message,e->
                GlobalScope.launch(Dispatchers.Main) {
                    DialogHelper.dismissLoading()
                    // With no caller onError, the network-low message is shown, but only if
                    // appContext is set.
                    if (this@RequestConfigurer.onError!=null)this@RequestConfigurer.onError?.invoke(code,message,e)else
                    AppApplication.appContext?.let { context->
                        DialogHelper.dismissLoading()
                        showMessage(context ,1 ,context.getString(R.string.network_low))
                    }
                }
            }
            if (this@RequestConfigurer.onStart != null) onFinish = this@RequestConfigurer.onStart
        }
    }
}
