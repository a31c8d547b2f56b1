package feedback

import app.activity.AppApplication
import app.http.RequestParams
import app.util.showMessage
import app.util.DialogHelper
import com.app.base.R
import com.app.base.data.FeedBackListModel
import com.app.base.data.PageModel
import com.app.base.data.RspErrorModel
import com.app.base.data.RspSuccessModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import network.RequestConfig
import ui.size.JsonParser

/**
 * Configures the HTTP request, parsing responses in a background coroutine and
 * delivering results on the main thread.
 */
internal class FeedbackRequestBuilder(
    private val url: String,
    private val tag: String?,
    private val method: String,
    private val body: RequestParams?,
    private val onStart: (() -> Unit)?,
    private val onError: ((Int, String?, Throwable?) -> Unit)?,
    private val onSuccess: ((ArrayList<FeedBackListModel>?) -> Unit)?
) {
    fun configure(http: RequestConfig) {
        http.url = url
        if (!tag.isNullOrEmpty()) {
            http.tag = tag
        }
        http.method = method
        body?.let { http.body = it }

        http.onSuccess = { response ->
            val result = response as String
            val onApiError: (RspErrorModel) -> Unit = { model ->
                GlobalScope.launch(Dispatchers.Main) { onError?.invoke(model.code, model.msg, model.errors?.let { Exception(it.toString()) }) }
            }
            // Both JSON parses run off the main thread. API errors and success are both posted to
            // Main.
            GlobalScope.launch(Dispatchers.IO) {
                val model: RspErrorModel
                try {
                    // The body is first read as RspErrorModel just to check its code. If it does
                    // not parse at all, it is reported as an API error with code -1.
                    model = JsonParser.gson.fromJson(result, RspErrorModel::class.java)
                    // A non-zero code means the server answered with an error
                    if (model.code != 0) {
                        onApiError(model)
                        return@launch
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    onApiError(RspErrorModel(ex.message ?: "", -1, null))
                    return@launch
                }
                try {
                    // The success parse needs the full generic shape
                    // RspSuccessModel<PageModel<FeedBackListModel>>, not a raw class.
                    val type = object : FeedBackPageTypeToken() {}.type
                    val success = JsonParser.gson.fromJson(result, type) as RspSuccessModel<PageModel<FeedBackListModel>>
                    // onSuccess gets null when data or its list is absent.
                    GlobalScope.launch(Dispatchers.Main) {
                        onSuccess?.invoke(success.data?.list)
                    }
                } catch (e: Exception) {
                    // If the success shape fails to parse, the already-parsed model (code 0) is
                    // reported through onError instead.
                    try {
                        e.printStackTrace()
                        onApiError(model)
                    } catch (exep: Exception) {
                        exep.printStackTrace()
                    }
                }
            }
        }

        // Transport failures are handled here. Without an onError, a network message is shown
        // instead.
        http.onError = { code, msg, err ->
            GlobalScope.launch(Dispatchers.Main) {
                DialogHelper.dismissLoading()
                if (onError != null) {
                    onError?.invoke(code, msg, err)
                } else {
                    AppApplication.appContext?.let { ctx ->
                        DialogHelper.dismissLoading()
                        showMessage(ctx, 1, ctx.getString(R.string.network_low))
                    }
                }
            }
        }

        // onStart is registered only when one was supplied.
        onStart?.let { http.onFinish = it }
    }
}
