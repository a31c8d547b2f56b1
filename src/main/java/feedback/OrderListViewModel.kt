/*
 * Loads one page of order records from a POST endpoint and publishes it to an observable list for
 * a screen with a swipe-refresh control. loadOrders builds three local callbacks and checks
 * connectivity before handing the request to a request executor. The raw response string is parsed
 * on an IO coroutine, first as an error envelope and then as a paged success envelope, and results
 * go back to the main thread. isLoading and page persist across calls, so a call made while a
 * request is in flight returns at once.
 */
package feedback

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.ApiClientConfig
import app.network.ApiEndpoints
import app.activity.AppApplication
import com.app.base.R
import com.app.base.data.PageModel
import com.app.base.data.RecordModel
import com.app.base.data.RspErrorModel
import com.app.base.data.RspSuccessModel
import com.google.gson.reflect.TypeToken
import ui.size.JsonParser
import ui.size.NetworkUtils
import ui.size.EventBus
import app.ui.binding.FragmentHistoryLikeBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import network.RequestConfig
import network.RequestExecutor.request
import app.http.RequestParams
import app.util.DialogHelper
import app.util.logoutAndRestart
import app.util.showMessage

class OrderListViewModel : ViewModel() {
    /**
     * Each loaded page's list replaces the value rather than being appended, so observers see only
     * the latest page.
     */
    val records = MutableLiveData<java.util.ArrayList<RecordModel>>()
    var isLoading = false
    /**
     * This is the next page to request. A refresh resets it to 1, and a success sets it to the
     * sent page plus one, so sending 3 leaves 4.
     */
    var page = 1

    /**
     * @param isRefresh true-刷新；false-加载更多
     *
     * */
    fun loadOrders(activity: AppCompatActivity, binding: FragmentHistoryLikeBinding, isRefresh: Boolean, finish: () -> Unit) {
        // isLoading is cleared again only by the local onSuccess or onError, so any path that ends
        // without one of them leaves later calls blocked.
        if (isLoading) return
        isLoading = true
        if (isRefresh) {
            page = 1
        }
        val url = ApiEndpoints.ordersUrl()
        val params = RequestParams().put("page", page)
        // The next page is read back from the sent params rather than from page itself.
        val onSuccess = { it: RspSuccessModel<PageModel<RecordModel>> ->
            it.data?.let { data -> records.value = data.list }
            isLoading = false
            page = params.getParam("page") as Int + 1
        }
        val onError = { code: Int, msg: String?, throwable: Throwable? ->
            showMessage(activity, 1, msg)
            isLoading = false
            finish()
        }
        // This callback is the request's onFinish and also runs after the offline error. On that
        // path finish is called by both onError and this callback.
        val onStart = {
            binding.refresh.isRefreshing = false
            finish()
        }
        val methodName = RequestConfig.postMethodName

        AppApplication.appContext?.let { context ->
            try {
                // When offline, the error is reported on the main thread with code -1 and the
                // method returns before any request is sent. If the check itself throws, the
                // exception is only logged and the request goes ahead.
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    GlobalScope.launch(Dispatchers.Main) {
                        DialogHelper.dismissLoading()
                        showMessage(context, 2, AppApplication.appContext!!.getString(R.string.network_low))
                        onError?.invoke(-1, AppApplication.appContext!!.getString(R.string.network_low), null)
                        onStart?.invoke()
                    }
                    return
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        ApiClientConfig.installInterceptors()
        request {
            this.url = url
            this.tag = "orderList"
            this.method = methodName
            this.body = params
            this.onSuccess = { result ->
                val json = result as String
                val errorRes: (RspErrorModel) -> Unit = { errModel ->
                    GlobalScope.launch(Dispatchers.Main) {
                        DialogHelper.dismissLoading()
                        // For these codes the first live activity, if there is one, is logged out
                        // and restarted before the error callback runs.
                        if (intArrayOf(10101, 10102, 10103, 10104).contains(errModel.code)) {
                            if (!AppApplication.liveActivity.isEmpty()) AppApplication.liveActivity[0].logoutAndRestart()
                        }
                        onError?.invoke(errModel.code,
                            errModel.msg,
                            if (errModel.errors != null) Exception(errModel.errors.toString()) else null)
                        EventBus.post(ApiClientConfig::class.java, url)
                    }
                }
                GlobalScope.launch(Dispatchers.IO) {
                    // errModel is kept so that if the success parse fails, the same parsed
                    // envelope, whose code was 0, is sent down the error path.
                    val errModel: RspErrorModel
                    try {
                        errModel = JsonParser.gson.fromJson(json, RspErrorModel::class.java)
                        // Any non-zero code is treated as a server error. If even this parse
                        // fails, the error path gets code -1.
                        if (errModel.code != 0) {
                            errorRes(errModel)
                            return@launch
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        errorRes(RspErrorModel(e.message ?: "", -1, null))
                        return@launch
                    }
                    try {
                        // The TypeToken keeps the generic arguments so that Gson builds the nested
                        // PageModel of RecordModel rather than untyped maps.
                        val type = object : TypeToken<RspSuccessModel<PageModel<RecordModel>>>() {}.type
                        val successModel: RspSuccessModel<PageModel<RecordModel>> = JsonParser.gson.fromJson(json, type)
                        GlobalScope.launch(Dispatchers.Main) {
                            GlobalScope.launch(Dispatchers.Main) {
                                onSuccess?.invoke(successModel)
                                // A message is shown only when data is null, and alert is checked
                                // before reward.
                                if (successModel.alert != null && null == successModel.data) {
                                    showMessage(AppApplication.appContext!!, 1, successModel.alert!!.msg)
                                } else if (successModel.reward != null && null == successModel.data) {
                                    showMessage(AppApplication.appContext!!, 1, successModel.reward!!.msg)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        try {
                            e.printStackTrace()
                            errorRes(errModel)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            // On a transport-level failure, loading is dismissed on the main thread and the code,
            // message and throwable are forwarded to the local onError.
            this.onError = { code, msg, throwable ->
                GlobalScope.launch(Dispatchers.Main) {
                    DialogHelper.dismissLoading()
                    onError?.invoke(code, msg, throwable) ?: run {
                        AppApplication.appContext?.let {
                            DialogHelper.dismissLoading()
                            showMessage(it, 1, it.getString(R.string.network_low))
                        }
                    }
                }
            }
            // onFinish stops the refresh indicator and calls finish when the executor reports
            // completion.
            this.onFinish = onStart
        }
    }

}
