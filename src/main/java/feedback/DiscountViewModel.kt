/*
 * Loads discount and hot-goods lists from the server and publishes them through two LiveData
 * fields. loadDiscounts builds a POST request and passes it to request, which checks connectivity
 * and then registers callbacks with RequestExecutor. A returned body is parsed on the IO
 * dispatcher: it is first read as an error model, and only a zero code leads to parsing the typed
 * success model, which is then delivered on the main thread. Server error codes, parse failures
 * and transport errors each go through main-thread routines that dismiss the loading dialog and
 * call the optional error callback.
 */
package feedback

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.http.RequestParams
import app.network.ApiClientConfig
import app.network.ApiEndpoints
import app.util.DialogHelper
import app.util.logoutAndRestart
import app.util.showMessage
import com.app.base.R
import app.activity.AppApplication
import com.app.base.data.ActivityClassModel
import com.app.base.data.Discount
import com.app.base.data.RspErrorModel
import com.app.base.data.RspSuccessModel
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import network.RequestConfig
import network.RequestExecutor
import ui.size.EventBus
import ui.size.JsonParser
import ui.size.NetworkUtils

class DiscountViewModel : ViewModel() {
    /**
     * Set only when the response holds a non-empty list, so an empty result keeps whatever value
     * was published before.
     */
    val discountList = MutableLiveData<ArrayList<Discount>>()
    val hotList = MutableLiveData<ArrayList<Discount>>()
    
    fun loadDiscounts() {
        val url = ApiEndpoints.activeGoodsUrl()
        
        // Runs on the main thread through rewardToastRoutine, so setValue is allowed here; data is
        // force-unwrapped.
        val onSuccess: (RspSuccessModel<ActivityClassModel>) -> Unit = { response ->
            if (response.data!!.discount.isNotEmpty()) {
                discountList.setValue(response.data!!.discount)
            }
            if (response.data!!.hot.isNotEmpty()) {
                hotList.setValue(response.data!!.hot)
            }
        }
        
        val params = RequestParams()
        
        // Empty, and no onError is passed, so a transport error falls back to the network_low
        // message in errorCallbackRoutine.
        val onFinish: () -> Unit = {
        }
        val method = RequestConfig.postMethodName
        
        request(url, params, "", method, onFinish, null, onSuccess)
    }
    
    /**
     * Every callback is optional; the id becomes the request tag only when it is non-empty.
     */
    private fun request(url: String, params: RequestParams?, id: String? = "", method: String, onFinish: (() -> Unit)? = null, onError: ((Int, String?, Throwable?) -> Unit)? = null, onSuccess: ((RspSuccessModel<ActivityClassModel>) -> Unit)? = null) {
        val context = AppApplication.appContext
        // With no application context the connectivity check is skipped, and an exception from the
        // check is only printed, so the request is still sent.
        if (context != null) {
            try {
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    // On no network the failure is reported on the main thread and nothing is
                    // sent.
                    GlobalScope.launch(Dispatchers.Main) { showNetworkErrorToast(context, onError, onFinish) }
                    return
                }
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        }
        
        // Runs before every request.
        ApiClientConfig.installInterceptors()
        
        RequestExecutor.request {
            this.url = url
            // loadDiscounts passes "", so its requests carry no tag.
            if (id != null && id != "") {
                tag = id
            }
            this.method = method
            if (params != null) {
                this.body = params
            }
            // The error handler captures this RequestConfig so errorDispatchRoutine can post its
            // url afterwards.
            this.onSuccess = { responseBody ->
                val body = responseBody as String
                val errorHandler: (RspErrorModel) -> Unit = { errorModel ->
                    GlobalScope.launch(Dispatchers.Main) { errorDispatchRoutine(errorModel, onError, this@request) }
                }
                // Parse off the main thread, deliver results back on it
                GlobalScope.launch(Dispatchers.IO) { parseBodyRoutine(body, errorHandler, onSuccess) }
            }
            // Transport-level failures skip parsing and go straight to errorCallbackRoutine.
            this.onError = { code, message, throwable ->
                GlobalScope.launch(Dispatchers.Main) { errorCallbackRoutine(code, message, throwable, onError) }
            }
            // The executor's own onFinish is replaced only when a callback is given.
            if (onFinish != null) {
                this.onFinish = onFinish
            }
        }
    }
    
    /**
     * Reports code -1 with the network_low text to onError, then calls onFinish.
     */
    private fun showNetworkErrorToast(context: Context, onError: ((Int, String?, Throwable?) -> Unit)?, onFinish: (() -> Unit)?) {
        DialogHelper.dismissLoading()
        val errorMsg = AppApplication.appContext!!.getString(R.string.network_low)
        showMessage(context, 2, errorMsg)
        
        if (onError != null) {
            onError.invoke(-1, AppApplication.appContext!!.getString(R.string.network_low), null as Throwable?)
        }
        
        onFinish?.invoke()
    }
    
    private fun errorDispatchRoutine(errorModel: RspErrorModel, callback: ((Int, String?, Throwable?) -> Unit)?, config: RequestConfig) {
        DialogHelper.dismissLoading()
        // Any of these four server codes logs the user out before the callback runs.
        val authErrorCodes = arrayOf(10101, 10102, 10103, 10104)
        
        // Authentication errors send the user to the login screen
        if (errorModel.code in authErrorCodes) {
            // The activity at index 0 is the one used to log out and restart.
            val activities = AppApplication.liveActivity
            if (activities.isNotEmpty()) {
                val top = activities[0]
                (top as Context).logoutAndRestart()
            }
        }
        
        if (callback != null) {
            // The errors payload is passed on only as the text of a new Exception, or null when
            // absent.
            val exception = if (errorModel.errors != null) Exception(errorModel.errors.toString()) else null
            callback.invoke(errorModel.code, errorModel.msg, exception)
        }
        
        // Posted after every server-reported or parse error, keyed by the ApiClientConfig class.
        EventBus.post(ApiClientConfig::class.java, config.url)
    }
    
    private fun parseBodyRoutine(body: String, onError: ((RspErrorModel) -> Unit)?, onSuccess: ((RspSuccessModel<ActivityClassModel>) -> Unit)?) {
        try {
            // Every body is first read as an error model; for example code 10101 goes to onError
            // and triggers logout, while code 0 leads to the typed parse below.
            val errorModel = JsonParser.gson.fromJson(body, RspErrorModel::class.java)
            
            if (errorModel.code != 0) {
                onError?.invoke(errorModel)
            } else {
                try {
                    val type = object : TypeToken<RspSuccessModel<ActivityClassModel>>() {}.type
                    val successModel = JsonParser.gson.fromJson(body, type) as RspSuccessModel<ActivityClassModel>
                    GlobalScope.launch(Dispatchers.Main) { successDispatchRoutine(successModel, onSuccess) }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Here errorModel.code is 0, so the error callback receives code 0 although
                    // the parse failed.
                    onError?.invoke(errorModel)
                }
            }
        } catch (e2: Exception) {
            // If the first parse throws, the error path gets code -1.
            e2.printStackTrace()
            // A body that cannot be read at all reaches the error path with code -1 and the
            // exception message.
            onError?.invoke(RspErrorModel(e2.message ?: "", -1, null))
        }
    }
    
    private fun successDispatchRoutine(successModel: RspSuccessModel<ActivityClassModel>, callback: ((RspSuccessModel<ActivityClassModel>) -> Unit)?) {
        // Adds one more main-thread dispatch after the launch in parseBodyRoutine.
        GlobalScope.launch(Dispatchers.Main) { rewardToastRoutine(callback, successModel) }
    }
    
    private fun rewardToastRoutine(callback: ((RspSuccessModel<ActivityClassModel>) -> Unit)?, successModel: RspSuccessModel<ActivityClassModel>) {
        // The caller's callback always runs before any message is shown.
        callback?.invoke(successModel)
        
        // A message appears only when data is null; alert is checked before reward, so at most one
        // is shown.
        if (successModel.alert != null && successModel.data == null) {
            showMessage(AppApplication.appContext!!, 1, successModel.alert!!.msg)
        } else if (successModel.reward != null && successModel.data == null) {
            showMessage(AppApplication.appContext!!, 1, successModel.reward!!.msg)
        }
    }
    
    private fun errorCallbackRoutine(code: Int, message: String?, throwable: Throwable?, callback: ((Int, String?, Throwable?) -> Unit)?) {
        DialogHelper.dismissLoading()
        val ctx = AppApplication.appContext
        
        if (callback != null) {
            callback.invoke(code, message, throwable)
        } else if (ctx != null) {
            DialogHelper.dismissLoading()
            val errorMsg = ctx.getString(R.string.network_low)
            showMessage(ctx, 1, errorMsg)
        }
    }
}
