/*
 * Loads one page of reward tasks with a POST request and publishes it through LiveData, and stores
 * the reward object and coin bonus fields from the same response. fetchTasks drops calls while a
 * fetch is in flight, chooses the page, checks connectivity and then sends the request. The
 * response body is parsed on the IO dispatcher and the callbacks run on Main. The page number
 * moves forward after a full page of five and goes back to 1 after a short one. The success, error
 * and finish callbacks each clear the loading flag.
 */
package app.account

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.activity.AppApplication
import app.http.RequestParams
import app.network.ApiClientConfig
import app.network.ApiEndpoints
import app.util.DialogHelper
import app.util.launchInViewModelDefault
import app.util.launchInViewModelMain
import app.util.logoutAndRestart
import app.util.showMessage
import com.app.base.R
import com.app.base.data.PageModel
import com.app.base.data.RspErrorModel
import com.app.base.data.RspSuccessModel
import com.app.base.data.TaskModel
import com.app.base.data.TaskRewardObj
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import network.RequestConfig
import network.RequestExecutor.request
import ui.size.EventBus
import ui.size.JsonParser
import ui.size.NetworkUtils

class TaskRewardViewModel : ViewModel() {
    /**
     * Each successful fetch replaces this value with the latest page instead of appending to it,
     * so an observer that wants all pages must merge them itself.
     */
    val tasks = MutableLiveData<ArrayList<TaskModel>>()
    var reward: TaskRewardObj? = null
    var taskCoinEndedAt: Long = 0
    var taskCoinPercentage: Int = 0
    var listSize: Int = 0
    /**
     * The page number sent with the next request, starting at 1.
     */
    var page = 1
    /**
     * True while a request is outstanding; a call to fetchTasks during that time returns at once
     * and is dropped, not queued.
     */
    var loading = false


    /**
     * When clear is true, paging restarts at page 1 before the request is built.
     */
    fun fetchTasks(loadMore: Int, clear: Boolean? = false) {
        if (loading) {
            return
        }
        loading = true
        if (clear!!) page =1
        launchInViewModelDefault {
            launchInViewModelMain {
                val requestUrl = ApiEndpoints.tasksUrl()
                val requestParams = RequestParams()
                    .put("page", page)
                    .put("page_size", 5)
                val successCallback: ((RspSuccessModel<PageModel<TaskModel>>) -> Unit)? = { rspModel ->
                    reward = rspModel.data!!.reward_obj
                    taskCoinEndedAt = rspModel.data!!.task_coin_additional_ended_at
                    taskCoinPercentage = rspModel.data!!.task_coin_additional_percentage
                    tasks.setValue(rspModel.data!!.list)
                    if (rspModel.data!!.list.size >= 5) {
                        // For example, a request for page 2 that returns 5 items sets page to 3,
                        // while one that returns 3 items resets page to 1, so the next call loads
                        // from the start.
                        page++
                    } else {
                        page = 1
                    }
                    loading = false
                }
                // Clears the flag only; the code and message are not shown to the user from here.
                val errorCallback: ((Int, String?, Throwable?) -> Unit)? = { code, msg, _ ->
                    loading = false
                }
                val completeCallback: (() -> Unit)? = {
                    loading = false
                }
                val host: String? = ""
                val requestMethod = RequestConfig.postMethodName
                val context = AppApplication.appContext
                if (context != null) {
                    try {
                        // When the check reports no network, the request is skipped and the error
                        // and complete callbacks still run. If the check throws, the exception is
                        // printed and the request goes ahead.
                        if (!NetworkUtils.isNetworkAvailable(context)) {
                            // No connection: report the failure on the main thread and skip the request
                            GlobalScope.launch(Dispatchers.Main) {
                                DialogHelper.dismissLoading()
                                showMessage(context, 2, AppApplication.appContext!!.getString(R.string.network_low))
                                errorCallback?.invoke(-1, AppApplication.appContext!!.getString(R.string.network_low), null)
                                completeCallback?.invoke()
                            }
                            return@launchInViewModelMain
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Runs before every request this method sends.
                ApiClientConfig.installInterceptors()
                request {
                    this.url = requestUrl
                    if (host != null && host != "") {
                        tag = host
                    }
                    method = requestMethod
                    body = requestParams
                    this.onSuccess = {
                        val body = it as String
                        val errorHandler: (RspErrorModel) -> Unit = { errorModel ->
                            GlobalScope.launch(Dispatchers.Main) {
                                DialogHelper.dismissLoading()
                                // These four codes make the first live activity log out and
                                // restart, when one exists; every nonzero code still reaches
                                // errorCallback.
                                if (arrayOf(10101, 10102, 10103, 10104).contains(errorModel.code)) {
                                    if (AppApplication.liveActivity.isNotEmpty()) {
                                        AppApplication.liveActivity[0].logoutAndRestart()
                                    }
                                }
                                errorCallback?.invoke(
                                    errorModel.code,
                                    errorModel.msg,
                                    if (errorModel.errors != null) Exception(errorModel.errors.toString()) else null
                                )
                                // Posts an event keyed by the ApiClientConfig class that carries
                                // this request's tag.
                                EventBus.post(ApiClientConfig::class.java, this@request.tag)
                            }
                        }
                        GlobalScope.launch(Dispatchers.IO) {
                            try {
                                // The body is first read as an error model. A nonzero code goes to
                                // errorHandler, and code 0 leads to a second parse of the same
                                // body as the full success type.
                                val errorModel = JsonParser.gson.fromJson(body, RspErrorModel::class.java)
                                if (errorModel.code != 0) {
                                    errorHandler(errorModel)
                                } else {
                                    try {
                                        // The TypeToken keeps the generic arguments, so Gson
                                        // builds a PageModel of TaskModel instead of untyped maps.
                                        val type = object : TypeToken<RspSuccessModel<PageModel<TaskModel>>>() {}.type
                                        val model = JsonParser.gson.fromJson<Any>(body, type) as RspSuccessModel<PageModel<TaskModel>>
                                        GlobalScope.launch(Dispatchers.Main) {
                                            GlobalScope.launch(Dispatchers.Main) {
                                                successCallback?.invoke(model)
                                                // After the success callback, a message is shown
                                                // only when data is null; the alert text takes
                                                // precedence over the reward text.
                                                if (model.alert != null && model.data == null) {
                                                    showMessage(AppApplication.appContext!!, 1, model.alert!!.msg)
                                                } else if (model.reward != null && model.data == null) {
                                                    showMessage(AppApplication.appContext!!, 1, model.reward!!.msg)
                                                }
                                            }
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        // If the success parse fails, errorHandler receives the
                                        // already parsed error model, whose code here is 0.
                                        errorHandler(errorModel)
                                    }
                                }
                            } catch (e: Exception) {
                                // A body that is not valid JSON goes to the error handler with
                                // code -1.
                                e.printStackTrace()
                                errorHandler(RspErrorModel(e.message ?: "", -1, null))
                            }
                        }
                    }
                    // Transport-level failures dismiss the loading dialog and go to errorCallback;
                    // the generic network message is shown only when no error callback is set.
                    this.onError = { code: Int, msg: String?, e: Throwable? ->
                        GlobalScope.launch(Dispatchers.Main) {
                            DialogHelper.dismissLoading()
                            if (errorCallback != null) {
                                errorCallback(code, msg, e)
                            } else {
                                val appContext = AppApplication.appContext
                                if (appContext != null) {
                                    DialogHelper.dismissLoading()
                                    showMessage(appContext, 1, appContext.getString(R.string.network_low))
                                }
                            }
                        }
                    }
                    if (completeCallback != null) {
                        // The finish hook is the completeCallback, so it also clears loading once
                        // the request ends.
                        this.onFinish = completeCallback
                    }
                }
            }
        }
    }
}
