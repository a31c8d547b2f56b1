/*
 * Takes a raw JSON string response and sends it down an error or a success path. Parsing runs on
 * the IO dispatcher, while callbacks, dialog dismissal and messages run on the main dispatcher.
 * The body is first read as RspErrorModel, and a nonzero code or a parse failure goes to the error
 * path. Otherwise it is parsed again as RspSuccessModel<InstModel> and passed to onSuccess. The
 * error path may log out the first live activity, then notifies onError and posts the request URL
 * on EventBus.
 */
package app.account

import app.activity.AppApplication
import app.network.ApiClientConfig
import app.util.DialogHelper
import app.util.showMessage
import app.util.logoutAndRestart
import com.app.base.data.RspErrorModel
import com.app.base.data.RspSuccessModel
import com.app.base.data.db.task.InstModel
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import network.RequestConfig
import ui.size.EventBus
import ui.size.JsonParser

class ResponseHandler(
    private val onError: ((Int, String?, Throwable?) -> Unit)?,
    private val request: RequestConfig,
    private val onSuccess: ((Any?) -> Unit)?
) : Function1<Any, Unit> {

    override fun invoke(p1: Any) {
        handleResponse(p1)
    }

    private fun handleResponse(response: Any) {
        // The cast throws ClassCastException for a non-String response, before any coroutine
        // starts.
        val responseStr = response as String

        // Switches to the main dispatcher itself, so the IO coroutine below can call it directly.
        fun onErrorModel(errorModel: RspErrorModel) {
            GlobalScope.launch(Dispatchers.Main) {
                DialogHelper.dismissLoading()
                // These codes lead to the re-login dialog
                if (errorModel.code in listOf(10101, 10102, 10103, 10104) &&
                    AppApplication.liveActivity.isNotEmpty()
                ) {
                    val activity = AppApplication.liveActivity[0]
                    activity.logoutAndRestart()
                }
                // When the errors field is present, it is wrapped in an Exception that carries its
                // toString text.
                onError?.invoke(
                    errorModel.code,
                    errorModel.msg,
                    if (errorModel.errors != null) Exception(errorModel.errors.toString()) else null
                )
                // Posted after onError, keyed by the ApiClientConfig class, with the failed
                // request's URL.
                EventBus.post(ApiClientConfig::class.java, request.url)
            }
        }

        GlobalScope.launch(Dispatchers.IO) {
            // Assigned before the success parse, so the catch below can reuse it as the error to
            // report if that parse fails.
            val errorModel: RspErrorModel
            try {
                // Parsed first only for its code: nonzero goes to the error path, and unparseable
                // JSON goes there with code -1.
                errorModel = JsonParser.gson.fromJson(
                    responseStr,
                    RspErrorModel::class.java
                )
                if (errorModel.code != 0) {
                    onErrorModel(errorModel)
                    return@launch
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                onErrorModel(RspErrorModel(e.message ?: "", -1, null))
                return@launch
            }

            try {
                // The TypeToken subclass keeps the generic argument, so Gson builds InstModel data
                // instead of generic maps.
                val typeToken: TypeToken<RspSuccessModel<InstModel>> = InstListTypeToken()
                val model = JsonParser.gson.fromJson<Any>(
                    responseStr,
                    typeToken.type
                ) as RspSuccessModel<InstModel>

                GlobalScope.launch(Dispatchers.Main) {
                    GlobalScope.launch(Dispatchers.Main) {
                        onSuccess?.invoke(model)
                        // An alert or reward message shows as a kind-1 message only when data is
                        // null, and the alert wins if both are present.
                        if (model.alert != null && model.data == null) {
                            showMessage(
                                AppApplication.appContext!!,
                                1,
                                model.alert!!.msg
                            )
                        } else if (model.reward != null && model.data == null) {
                            showMessage(AppApplication.appContext!!, 1, model.reward!!.msg)
                        }
                    }
                }
            } catch (e: java.lang.Exception) {
                try {
                    e.printStackTrace()
                    // A failed success parse reports the earlier error model, whose code is 0
                    // here, to onError.
                    onErrorModel(errorModel)
                } catch (e1: java.lang.Exception) {
                    e1.printStackTrace()
                }
            }
        }
    }
}
