/*
 * Handles a raw response string. On an IO coroutine it first parses the string as RspErrorModel,
 * and any failure is routed to an ErrorModelConsumer built from onError and config. For code 0 it
 * parses the same string again as RspSuccessModel. It then switches to the main thread to run
 * onSuccess and possibly show a message.
 */
package app.network

import app.activity.AppApplication
import com.app.base.data.RspErrorModel
import com.app.base.data.RspSuccessModel
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import network.RequestConfig
import app.util.showMessage
import ui.size.JsonParser

class RequestLauncher(
    private val onError: (Int, String?, Throwable?) -> Unit,
    private val config: RequestConfig,
    private val onSuccess: ((Any?) -> Unit)?
) : (Any) -> Unit {

    override fun invoke(rsp: Any) {
        // Any rsp that is not a String throws ClassCastException on the caller's thread, before
        // any coroutine starts.
        val s = rsp as String
        val consumer = ErrorModelConsumer(onError, config)

        // 塞到异步里面，防止等待
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val model = JsonParser.gson.fromJson(s, RspErrorModel::class.java)
                // Any nonzero code counts as a failure, and the success parse is skipped.
                if (model.code != 0) {
                    consumer(model)
                    return@launch
                }

                try {
                    val w = JsonParser.gson.fromJson<Any>(s, object : TypeToken<RspSuccessModel<Any>>() {}.type)
                    // 切回主线程处理成功结果
                    GlobalScope.launch(Dispatchers.Main) {
                        GlobalScope.launch(Dispatchers.Main) {
                            onSuccess?.invoke(w)
                            val suc = w as RspSuccessModel<*>
                            // These checks run after onSuccess. Alert wins over reward, and
                            // neither is shown when data is present.
                            if (suc.alert != null && suc.data == null) {
                                showMessage(
                                    AppApplication.appContext!!,
                                    1,
                                    suc.alert!!.msg
                                )
                            } else if (suc.reward != null && suc.data == null) {
                                showMessage(
                                    AppApplication.appContext!!,
                                    1,
                                    suc.reward!!.msg
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // If the second parse fails, the consumer gets the first model, whose code is
                    // 0 here.
                    consumer(model)
                }
            } catch (e: Exception) {
                // If the first parse fails, the failure goes to the error consumer with code -1.
                e.printStackTrace()
                consumer(RspErrorModel(e.message ?: "", -1, null))
            }
        }
    }
}
