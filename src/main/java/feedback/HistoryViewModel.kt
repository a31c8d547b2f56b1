/*
 * Loads one page of history records for a task from the server and publishes it through
 * historyLiveData. loadHistory first reads the default account from the local database, then
 * builds a POST request from account_id, page and tid. The raw response is parsed on the IO
 * dispatcher. A non-zero code goes to an error path that may call logoutAndRestart, while a code-0
 * body is parsed as a page and passed to the success callback on the main thread. The loading flag
 * and the page counter persist across calls: loading blocks overlapping requests, and page holds
 * the next page to ask for.
 */
package feedback

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.activity.AppApplication
import app.http.RequestParams
import app.network.ApiClientConfig
import app.network.ApiEndpoints
import app.util.DialogHelper
import app.util.launchInActivityDefault
import app.util.launchInActivityMain
import app.util.logoutAndRestart
import app.util.showMessage
import com.app.base.R
import com.app.base.data.HistoryModel
import com.app.base.data.PageModel
import com.app.base.data.RspErrorModel
import com.app.base.data.RspSuccessModel
import com.app.base.data.db.task.AppDatabase
import com.app.base.data.db.task.InstModel
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import network.RequestConfig
import network.RequestExecutor.request
import ui.size.JsonParser
import ui.size.NetworkUtils
import ui.size.EventBus

class HistoryViewModel : ViewModel() {
    /**
     * Refreshed from the database on every call. Its id is read with a non-null assertion inside
     * the later main-thread block, after the null check has passed.
     */
    var account: InstModel? = null
    val historyLiveData = MutableLiveData<ArrayList<HistoryModel>>()
    var loading = false
    /**
     * Next page to request, starting at 1. It resets when isFresh is true and grows by one after
     * each successful response, so two successful loads from a fresh start leave it at 3.
     */
    var page = 1
    fun loadHistory(activity: AppCompatActivity, task_id: Int, isFresh: Boolean) {
        // A second call while a request is in flight is dropped. The flag is cleared by
        // handleSuccess or handleFailure, or when there is no default account to ask for.
        if (loading) return
        loading = true
        // The reset comes after the loading check, so a refresh requested while a load is in
        // flight is dropped along with the rest of the call.
        if (isFresh) page = 1
        // The account lookup and the request setup run in two nested launches on the activity. The
        // parameters are built only after the lookup has returned a non-null account.
        activity.launchInActivityDefault {
            account = AppDatabase.db.insDao().getDefaultAccountInfo()
            if (account != null) {
                activity.launchInActivityMain {
                    val apiUrl = ApiEndpoints.ordersUrl()
                    val params = RequestParams()
                    params.put("account_id", account!!.id)
                    params.put("page", page)
                    params.put("tid", task_id)
                    // The received page replaces the live data rather than appending to it, and
                    // page advances only after a success. A code-0 response without data leaves
                    // the live data as it was.
                    val handleSuccess: ((RspSuccessModel<PageModel<HistoryModel>>) -> Unit)? = {
                        it.data?.let { data -> historyLiveData.value = data.list }
                        loading = false
                        page++
                    }
                    // Every failure path only clears loading. Page and the live data stay as they
                    // were, so a retry asks for the same page again.
                    val handleFailure: ((Int, String?, Throwable?) -> Unit)? = { _, _, _ ->
                        loading = false
                    }
                    val handleComplete: (() -> Unit)? = {}
                    // Because baseUrl is empty, the tag branch in the request builder is skipped.
                    val baseUrl: String? = ""
                    val requestMethod = RequestConfig.postMethodName
                    val context = AppApplication.appContext
                    // If the application context is null, the network check is skipped and the
                    // request is sent anyway. An exception thrown by the check is printed, and the
                    // request also goes ahead.
                    if (context != null) {
                        try {
                            // No network: report the failure on the main thread and skip the request
                            if (!NetworkUtils.isNetworkAvailable(context)) {
                                GlobalScope.launch(Dispatchers.Main) {
                                    DialogHelper.dismissLoading()
                                    showMessage(context, 2, AppApplication.appContext!!.getString(R.string.network_low))
                                    handleFailure?.invoke(-1, AppApplication.appContext!!.getString(R.string.network_low), null)
                                    handleComplete?.invoke()
                                }
                                // Returning here skips the request call. handleFailure has already
                                // cleared loading, so the next call can run.
                                return@launchInActivityMain
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    ApiClientConfig.installInterceptors()
                    request {
                        url = apiUrl
                        if (baseUrl != null && baseUrl != "") {
                            this.tag = baseUrl
                        }
                        method = requestMethod
                        if (params != null) {
                            this.body = params
                        }
                        // This callback receives the raw body as a String. Whether the call
                        // succeeded is decided by the code field in that JSON, so a transport
                        // success can still end in handleFailure.
                        onSuccess = {
                            val json = it as String
                            val request = this
                            val handleError: (RspErrorModel) -> Unit = { errorModel ->
                                GlobalScope.launch(Dispatchers.Main) {
                                    DialogHelper.dismissLoading()
                                    // These codes require the user to log in again
                                    if (arrayOf(10101, 10102, 10103, 10104).contains(errorModel.code)) {
                                        if (AppApplication.liveActivity.isNotEmpty()) {
                                            // Only the first entry of liveActivity is restarted,
                                            // and only when that list is not empty.
                                            AppApplication.liveActivity[0].logoutAndRestart()
                                        }
                                    }
                                    handleFailure?.invoke(
                                        errorModel.code,
                                        errorModel.msg,
                                        if (errorModel.errors != null) Exception(errorModel.errors.toString()) else null
                                    )
                                    // The error path logs the request as failed by its
                                    // tag.
                                    EventBus.post(ApiClientConfig::class.java, request.tag)
                                }
                            }
                            GlobalScope.launch(Dispatchers.IO) {
                                try {
                                    // The body is first read as RspErrorModel only to inspect its
                                    // code, where 0 means success.
                                    val errorModel = JsonParser.gson.fromJson(json, RspErrorModel::class.java)
                                    if (errorModel.code != 0) {
                                        handleError(errorModel)
                                    } else {
                                        try {
                                            val type = object : TypeToken<RspSuccessModel<PageModel<HistoryModel>>>() {}.type
                                            // If this typed parse fails, the catch below calls the
                                            // error path with the first model, whose code is 0, so
                                            // handleFailure receives code 0.
                                            val result = JsonParser.gson.fromJson<Any>(json, type) as RspSuccessModel<PageModel<HistoryModel>>
                                            GlobalScope.launch(Dispatchers.Main) {
                                                // The inner launch posts handleSuccess one more turn
                                                // later on the main thread. An alert or reward
                                                // message is shown only when data is null. For
                                                // example, a code-0 reply with an alert but no data
                                                // leaves the live data unchanged and shows the alert
                                                // text.
                                                GlobalScope.launch(Dispatchers.Main) {
                                                    handleSuccess?.invoke(result)
                                                    if (result.alert != null && result.data == null) {
                                                        showMessage(AppApplication.appContext!!, 1, result.alert!!.msg)
                                                    } else if (result.reward != null && result.data == null) {
                                                        showMessage(AppApplication.appContext!!, 1, result.reward!!.msg)
                                                    }
                                                }
                                            }
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                            handleError(errorModel)
                                        }
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    // A body that cannot be read as RspErrorModel ends here with
                                    // code -1. The message is the exception's message, or empty
                                    // when it has none.
                                    handleError(RspErrorModel(e.message ?: "", -1, null))
                                }
                            }
                        }
                        // Transport-level errors skip JSON parsing. They dismiss the loading
                        // dialog and go to handleFailure on the main thread.
                        onError = { code, msg, e ->
                            GlobalScope.launch(Dispatchers.Main) {
                                DialogHelper.dismissLoading()
                                if (handleFailure != null) {
                                    handleFailure.invoke(code, msg, e)
                                } else {
                                    val appContext = AppApplication.appContext
                                    if (appContext != null) {
                                        DialogHelper.dismissLoading()
                                        showMessage(appContext, 1, appContext.getString(R.string.network_low))
                                    }
                                }
                            }
                        }
                        // onFinish is set to handleComplete, whose body is empty.
                        if (handleComplete != null) {
                            onFinish = handleComplete
                        }
                    }
                }
            } else loading = false
        }
    }
}
