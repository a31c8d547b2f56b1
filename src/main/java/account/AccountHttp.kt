/*
 * Builds the callbacks that a RequestConfig uses for account HTTP calls, and turns raw response
 * strings into success, error or message outcomes. HttpRequestConfigurer copies the URL, method,
 * optional tag and body onto the config, and attaches a ResponseStringCallback and a
 * NetworkErrorCallback that wrap the caller's optional handlers. A response string is parsed on
 * the IO dispatcher. It is first read as RspErrorModel to get its code, and for code 0 it is read
 * again as RspSuccessModel<OrderResultModel>. All caller handlers and UI steps run on the Main
 * dispatcher, and the error paths dismiss the DialogHelper loading dialog.
 */
package account

import android.content.Context
import app.network.ApiClientConfig
import com.app.base.R
import app.activity.AppApplication
import com.app.base.data.OrderResultModel
import com.app.base.data.RspErrorModel
import com.app.base.data.RspSuccessModel
import com.app.base.data.db.task.AppDatabase
import com.app.base.data.db.task.InstModel
import com.google.gson.reflect.TypeToken
import ui.size.EventBus
import ui.size.JsonParser
import app.http.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import network.RequestConfig
import app.util.DialogHelper
import app.util.logoutAndRestart
import app.util.showMessage

internal class AccountHttp {
    companion object {
        /**
         * Wraps one InstModel in a list so that it can go through the DAO's list-based updateAll.
         */
        class UpdateInstModelAction(private val model: InstModel) : () -> Unit {
            override fun invoke() {
                AppDatabase.db.insDao().updateAll(arrayListOf(model))
            }
        }

        /**
         * Reports a slow network without making any request. It dismisses the loading dialog and
         * shows the network_low text, then passes code -1 with the same text and no throwable to
         * onError, and calls onFinish last. appContext is force-unwrapped, so it must already be
         * set.
         */
        class NetworkLowFallback(private val context: Context, private val onError: ((code: Int, msg: String?, err: Throwable?) -> Unit)?, private val onFinish: (() -> Unit)?) : () -> Unit {
            override fun invoke() {
                DialogHelper.dismissLoading()
                showMessage(context,
                    2,
                    AppApplication.appContext!!.getString(R.string.network_low)
                )
                onError?.invoke(
                    -1,
                    AppApplication.appContext!!.getString(R.string.network_low),
                    null
                )
                onFinish?.invoke()
            }
        }

        /**
         * Empty action for places that need a () -> Unit but have nothing to do.
         */
        class NoOpAction : () -> Unit {
            override fun invoke() {}
        }

        class HttpRequestConfigurer(
            private val url: String,
            private val tag: String?,
            private val method: String,
            private val body: RequestParams?,
            private val onStart: (() -> Unit)?,
            private val onError: ((code: Int, msg: String?, err: Throwable?) -> Unit)?,
            private val onSuccess: ((models: Any?) -> Unit)?
        ) : (RequestConfig) -> Unit {
        override fun invoke(config: RequestConfig) {
        config.url = url
        // A null or empty tag leaves whatever tag the config already had.
        if(!tag.isNullOrEmpty()) config.tag = tag

        config.method = method
        // Likewise, a null body keeps the config's existing body.
        if(null != body) config.body = body

        // The success callback receives the config itself, so that its error route can post this
        // request's URL.
        config.onSuccess = ResponseStringCallback(onError, config, onSuccess)

        config.onError = NetworkErrorCallback(onError)

        if(onStart != null) config.onFinish = onStart
        }
        }

        class NetworkErrorCallback(private val onError: ((code: Int, msg: String?, err: Throwable?) -> Unit)?) : (Int, String?, Throwable?) -> Unit {
            override fun invoke(code: Int, msg: String?, err: Throwable?) {
                // Dialog and handler work is moved to Main. Without an onError handler the user
                // sees the network_low message instead, and nothing is shown if appContext is
                // null.
                GlobalScope.launch(Dispatchers.Main) {
                    DialogHelper.dismissLoading()
                    if (onError != null) {
                        onError.invoke(code, msg, err)
                    } else {
                        val context = AppApplication.appContext ?: return@launch
                        DialogHelper.dismissLoading()
                        showMessage(context, 1, context.getString(R.string.network_low))
                    }
                }
            }
        }

        class ResponseStringCallback(
            private val onError: ((code: Int, msg: String?, err: Throwable?) -> Unit)?,
            private val config: RequestConfig,
            private val onSuccess: ((models: Any?) -> Unit)?
        ) : (Any) -> Unit {
            override fun invoke(response: Any) {
                // This cast is outside both try blocks, so a non-String response throws here
                // instead of reaching onRspError.
                val s = response as String

                // Shared error route for non-zero codes, a failed success parse and malformed
                // JSON. It always switches to Main, calls onError with the model's code and
                // message plus an Exception built from errors, and then posts the URL on EventBus
                // under the ApiClientConfig key.
                fun onRspError(model: RspErrorModel) {
                    GlobalScope.launch(Dispatchers.Main) {
                        DialogHelper.dismissLoading()

                        // Authentication error codes: ask the user to log in again
                        if (model.code in arrayOf(10101, 10102, 10103, 10104)) {
                            if (AppApplication.liveActivity.isNotEmpty()) {
                                AppApplication.liveActivity[0].logoutAndRestart()
                            }
                        }

                        onError?.invoke(
                            model.code,
                            model.msg,
                            model.errors?.let { Exception("$it") })
                        EventBus.post(ApiClientConfig::class.java, config.url)
                    }
                }

                GlobalScope.launch(Dispatchers.IO) {
                    try {
                        // Every response is first read as RspErrorModel only to get its code. For
                        // example, a body with code 10102 takes the error route and logs the user
                        // out, while code 0 falls through to the typed success parse.
                        val errorModel = JsonParser.gson.fromJson(s, RspErrorModel::class.java)
                        if (errorModel.code != 0) {
                            onRspError(errorModel)
                        } else {
                            /**
                             * parse 성공시 아래 루틴 수행
                             */
                            try {
                                val successType = object : TypeToken<RspSuccessModel<OrderResultModel>>() {}.type
                                // If this typed parse throws, the already-parsed errorModel, whose
                                // code is 0, goes to onRspError, so onError can receive code 0.
                                val successModel = JsonParser.gson.fromJson<RspSuccessModel<OrderResultModel>>(s, successType)
                                GlobalScope.launch(Dispatchers.Main) {
                                    GlobalScope.launch(Dispatchers.Main) {
                                        // onSuccess runs before any message. A message is shown
                                        // only when data is null, and alert takes precedence over
                                        // reward when both are present.
                                        onSuccess?.invoke(successModel)

                                        /**
                                         * API 호출 결과에 alert가 있으면 alert 메시지 표시
                                         */
                                        if (successModel.alert != null && successModel.data == null) {
                                            showMessage(
                                                AppApplication.appContext!!,
                                                1,
                                                successModel.alert!!.msg)
                                        }
                                        /**
                                         * API 호출 결과에 reward 메시지 표시
                                         */
                                        else if (successModel.reward != null && successModel.data == null) {
                                            showMessage(
                                                AppApplication.appContext!!,
                                                1,
                                                successModel.reward!!.msg)
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()

                                onRspError(errorModel)
                            }
                        }
                    } catch (e: Exception) {
                        // Malformed JSON is printed and reported through onRspError with code -1.
                        e.printStackTrace()
                        onRspError(RspErrorModel(e.message ?: "", -1, null))
                    }
                }
            }
        }
    }
}
