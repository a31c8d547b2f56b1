/*
 * Parses a JSON response string on the IO dispatcher and sends the result to the success or error
 * callbacks on the main dispatcher. The body is first read as an error model, and a non-zero code
 * goes to the shared error handler. Code 0 is parsed again as a generic success model and handed
 * to onSuccess; any alert or reward message is then shown when there is no data. The error handler
 * closes the loading dialog and may log the user out. It then calls onError and posts the request
 * URL on the event bus.
 */
package app.account

import app.activity.AppApplication
import app.network.ApiClientConfig
import app.util.DialogHelper
import app.util.logoutAndRestart
import app.util.showMessage
import com.app.base.data.RspErrorModel
import com.app.base.data.RspSuccessModel
import com.google.gson.reflect.TypeToken
import network.RequestConfig
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import ui.size.EventBus
import ui.size.JsonParser

class ResponseBodyHandler(
    private val onError: ((code: Int, msg: String?, throwable: Throwable?) -> Unit)?,
    private val config: RequestConfig,
    private val onSuccess: ((model: Any?) -> Unit)?
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        handleInput(it)
    }

    private fun handleInput(it: Any) {
        // The input must be a String; any other type throws here, before any coroutine starts, so
        // no callback runs.
        val json = it as String
        // Shared by every failure path, so each one dismisses the dialog, notifies the caller and
        // posts the event in the same order on the main thread.
        val errorHandler: (RspErrorModel) -> Unit = { errorModel ->
            GlobalScope.launch(Dispatchers.Main, block = {
                DialogHelper.dismissLoading()
                // These codes make the user log in again
                if (arrayOf(10101, 10102, 10103, 10104).contains(errorModel.code) && AppApplication.liveActivity.isNotEmpty()) {
                    // Only the first entry in the live activity list is logged out.
                    val activity = AppApplication.liveActivity[0]
                    activity.logoutAndRestart()
                }
                onError?.invoke(
                    errorModel.code,
                    errorModel.msg,
                    if (errorModel.errors != null) {
                        // Any errors payload reaches onError only as the text of a new Exception;
                        // when there is none, the throwable is null.
                        Exception(errorModel.errors.toString())
                    } else {
                        null
                    }
                )
                EventBus.post(ApiClientConfig::class.java, config.url)
            })
        }
        GlobalScope.launch(Dispatchers.IO, block = {
            try {
                // A body that cannot be parsed here goes to the error handler with code -1.
                val errorModel = JsonParser.gson.fromJson(
                    json,
                    RspErrorModel::class.java
                )
                // Only code 0 counts as success; for example, a body with code 10102 takes the
                // error path and can trigger logout.
                if (errorModel.code != 0) {
                    errorHandler(errorModel)
                } else {
                    //正确响应
                    try {
                        // The TypeToken keeps the generic RspSuccessModel<Any> type so Gson can
                        // build it despite type erasure.
                        val rspModel = object :
                            TypeToken<RspSuccessModel<Any>>() {}.type

                        val rspSuccessModel: RspSuccessModel<Any> =
                            JsonParser.gson.fromJson<Any>(json, rspModel) as RspSuccessModel<Any>

                        GlobalScope.launch(Dispatchers.Main, block = {
                            GlobalScope.launch(Dispatchers.Main, block = {
                                onSuccess?.invoke(rspSuccessModel)
                                if (rspSuccessModel.alert != null && rspSuccessModel.data == null) {
                                    // An alert takes priority over a reward, and either one is
                                    // shown only when data is null, after onSuccess has already
                                    // run.
                                    showMessage(
                                        AppApplication.appContext!!,
                                        1,
                                        rspSuccessModel.alert!!.msg
                                    )
                                } else if (rspSuccessModel.reward != null && rspSuccessModel.data == null) {
                                    showMessage(
                                        AppApplication.appContext!!,
                                        1,
                                        rspSuccessModel.reward!!.msg
                                    )
                                }

                            })
                        })
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // If the success parse fails, the earlier error model with code 0 is
                        // passed on, so onError receives code 0.
                        errorHandler(errorModel)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // The exception message, or empty text when it has none, becomes the message of
                // the model passed to the error handler.
                errorHandler(RspErrorModel(e.message ?: "", -1, null))
            }
        })
    }
}
