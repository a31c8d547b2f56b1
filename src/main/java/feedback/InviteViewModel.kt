/*
 * Loads invite data for a screen. loadInvInfo shows a loading dialog, checks connectivity, then
 * sends a POST with empty params to the invite endpoint. The raw string response is first parsed
 * as an error envelope on an IO coroutine. A nonzero code goes to failure handling; otherwise the
 * string is parsed again as a success envelope, and its InvInfo is posted to invInfoLiveData on
 * the main thread. Each outcome (offline, failure, transport error, finish) dismisses the dialog.
 */
package feedback

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.ApiClientConfig
import app.network.ApiEndpoints
import com.app.base.R
import app.activity.AppApplication
import com.app.base.data.InvInfo
import com.app.base.data.RspErrorModel
import com.app.base.data.RspSuccessModel
import com.google.gson.reflect.TypeToken
import ui.size.JsonParser
import ui.size.NetworkUtils
import ui.size.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import network.RequestConfig
import network.RequestExecutor.request
import app.http.RequestParams
import app.util.DialogHelper
import app.util.logoutAndRestart
import app.util.showMessage

/**
 * 邀请页面ViewModel（含接口请求）
 */
class InviteViewModel : ViewModel() {

    /** 邀请信息响应 */
    val invInfoLiveData = MutableLiveData<InvInfo>()

    /**
     * 加载邀请信息
     */
    fun loadInvInfo() {
        // liveActivity must be non-empty here, because index size - 1 is read directly with no
        // guard.
        val context = AppApplication.liveActivity[AppApplication.liveActivity.size - 1]

        // 显示Loading对话框
        DialogHelper.showLoading(context)

        val urlStr = ApiEndpoints.getInviteDataUrl()

        // 成功回调：保存数据
        val successFn: (RspSuccessModel<InvInfo>) -> Unit = { it.data?.let { data -> invInfoLiveData.value = data } }
        // With errorFn null, every errorFn?.invoke below does nothing, and onError always takes
        // its default message branch.
        val errorFn: ((Int, String?, Throwable?) -> Unit)? = null

        // 开始回调：关闭Loading
        val onStart: () -> Unit = { DialogHelper.dismissLoading() }

        val params = RequestParams()
        val method = RequestConfig.postMethodName

        // 无网络时直接提示，不发起请求
        val appContext = AppApplication.appContext
        // If appContext is null, or the connectivity check throws, the exception is printed and
        // the request is still sent.
        if (appContext != null) {
            try {
                if (!NetworkUtils.isNetworkAvailable(appContext)) {
                    // The offline branch returns before installInterceptors, so no request is
                    // made; it shows a type 2 message with network_low.
                    GlobalScope.launch(Dispatchers.Main) {
                        DialogHelper.dismissLoading()
                        showMessage(appContext, 2, AppApplication.appContext!!.getString(R.string.network_low))
                        errorFn?.invoke(-1, AppApplication.appContext!!.getString(R.string.network_low), null)
                        onStart()
                    }
                    return
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // 开始请求
        ApiClientConfig.installInterceptors()

        // 构建请求
        request {
            this.url = urlStr
            val tag: String = ""
            if (tag != "") this.tag = tag
            this.method = method
            this.body = params

            // 成功回调
            this.onSuccess = { result ->
                val data = result as String

                // 错误处理
                val onFailure: (RspErrorModel) -> Unit = { errorModel ->
                    GlobalScope.launch(Dispatchers.Main) {
                        DialogHelper.dismissLoading()
                        // Codes 10101 to 10104 log out and restart through the first live
                        // activity; the isNotEmpty check keeps an empty list from throwing.
                        if (errorModel.code in arrayOf(10101, 10102, 10103, 10104)) {
                            if (AppApplication.liveActivity.isNotEmpty()) {
                                AppApplication.liveActivity[0].logoutAndRestart()
                            }
                        }

                        errorFn?.invoke(errorModel.code, errorModel.msg, errorModel.errors?.let { Exception(it.toString()) })

                        // Posted for every failure, including the logout codes, and carries the
                        // request url.
                        EventBus.post(ApiClientConfig::class.java, this@request.url)
                    }
                }

                // 解析RspErrorModel
                GlobalScope.launch(Dispatchers.IO) {
                    val errorModel: RspErrorModel
                    try {
                        // Every body is parsed as RspErrorModel first; any nonzero code is treated
                        // as a failure before the success model is tried.
                        errorModel = JsonParser.gson.fromJson(data, RspErrorModel::class.java)
                        if (errorModel.code != 0) {
                            onFailure(errorModel)
                            return@launch
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // A body that is not valid JSON goes to failure handling with code -1.
                        onFailure(RspErrorModel(e.message ?: "", -1, null))
                        return@launch
                    }

                    try {
                        // 解析RspSuccessModel<InvInfo>
                        val modelType = object : TypeToken<RspSuccessModel<InvInfo>>() {}.type
                        // The same string is parsed a second time, and TypeToken keeps the generic
                        // InvInfo type; the cast to RspSuccessModel is unchecked.
                        val rspSuccessModel = JsonParser.gson.fromJson<Any>(data, modelType) as RspSuccessModel<InvInfo>

                        GlobalScope.launch(Dispatchers.Main) {
                            GlobalScope.launch(Dispatchers.Main) {
                                // successFn updates invInfoLiveData only when data is non-null, so
                                // a null data leaves the previous value in place.
                                successFn(rspSuccessModel)

                                // 显示消息
                                if (rspSuccessModel.alert != null && rspSuccessModel.data == null) {
                                    showMessage(AppApplication.appContext!!, 1, rspSuccessModel.alert!!.msg)
                                } else if (rspSuccessModel.reward != null && rspSuccessModel.data == null) {
                                    showMessage(AppApplication.appContext!!, 1, rspSuccessModel.reward!!.msg)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        try {
                            e.printStackTrace()
                            // Here errorModel is the earlier parse, whose code was 0, so onFailure
                            // dismisses loading and posts the event without logging out.
                            onFailure(errorModel)
                        } catch (effectError: Exception) {
                            effectError.printStackTrace()
                        }
                    }
                }
            }

            // 错误回调
            this.onError = { code, msg, error ->
                GlobalScope.launch(Dispatchers.Main) {
                    DialogHelper.dismissLoading()
                    // With errorFn null, the else branch dismisses loading and shows network_low
                    // as a type 1 message, whatever the code or msg.
                    if (errorFn != null) {
                        errorFn(code, msg, error)
                    } else {
                        // 默认行为：显示错误提示
                        val context = AppApplication.appContext
                        context?.let {
                            DialogHelper.dismissLoading()
                            showMessage(it, 1, it.getString(R.string.network_low))
                        }
                    }
                }
            }

            // 开始回调
            this.onFinish = onStart
        }
    }
}
