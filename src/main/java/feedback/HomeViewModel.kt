/*
 * Fills homeClasses with the home screen's list of HomeClassModel entries. It first shows a JSON
 * copy cached in PreferencesStore under "home", then refreshes it with a POST to the products
 * endpoint. The request is set up in RequestExecutor's config block. onSuccess parses the raw
 * response string on the IO dispatcher and treats any nonzero code as an error; otherwise it
 * passes the typed model to a success lambda on the main thread, which publishes the list and
 * rewrites the cache. Error paths dismiss the loading dialog, may log the user out, and post the
 * request url on EventBus.
 */
package feedback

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
import com.app.base.data.HomeClassModel
import com.app.base.data.RspErrorModel
import com.app.base.data.RspSuccessModel
import com.google.gson.reflect.TypeToken
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import network.PreferencesStore
import network.RequestConfig
import network.RequestExecutor
import network.StringUtils
import ui.size.EventBus
import ui.size.JsonParser
import ui.size.NetworkUtils

class HomeViewModel : ViewModel() {

    /**
     * Can be set twice per load, once from the cache and once from the network, and always on the
     * main thread.
     */
    val homeClasses = MutableLiveData<ArrayList<HomeClassModel>>()

    fun loadHomeData() {
        // Show the cached data first, then refresh it from the network
        val cacheJson = PreferencesStore.instance.get("home", "")
        if (!StringUtils.isEmpty(cacheJson)) {
            launchInViewModelDefault {
                // The cached list is parsed and published on the main thread about 100 ms after
                // the call. The network request below starts right away and does not wait for it.
                delay(100)
                launchInViewModelMain {
                    val classModel = JsonParser.fromJsonList(
                        cacheJson,
                        HomeClassModel::class.java
                    )
                    homeClasses.value = classModel
                }
            }
        }
        val url = ApiEndpoints.productsUrl()
        // Only non-null data updates both the cache and homeClasses. A response whose data is null
        // leaves the previous list in place.
        val onSuccessCallback: (RspSuccessModel<ArrayList<HomeClassModel>>) -> Unit = { models ->
            val data = models.data
            if (data != null) {
                PreferencesStore.instance.put("home", JsonParser.toJson(data))
                homeClasses.value = data
            }
        }
        val params = RequestParams()
        // onError is always null here, so each onError?.invoke below does nothing, and
        // config.onError falls through to showing the network_low message.
        val onError: ((Int, String?, Throwable?) -> Unit)? = null
        val tag = ""

        val method = RequestConfig.postMethodName
        // If appContext is null, the connectivity check is skipped and the request still goes out.
        // An exception thrown by the check is printed and also lets the request proceed.
        AppApplication.appContext?.let { it ->
            try {
                val isNetWorkConnected = NetworkUtils.isNetworkAvailable(it);
                if (!isNetWorkConnected) {

                    GlobalScope.launch(Dispatchers.Main) {
                        DialogHelper.dismissLoading()
                        val networkPleaseContext =
                            AppApplication.appContext!!.getString(R.string.network_low)
                        showMessage(
                            it,
                            2,
                            networkPleaseContext
                        )
                        onError?.invoke(
                            -1,
                            AppApplication.appContext!!.getString(R.string.network_low),
                            null
                        )
                        HomeDismissCallback()
                    }
                    // let is inline, so this returns from loadHomeData itself. No request is sent,
                    // though any cached list is still shown.
                    return
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        ApiClientConfig.installInterceptors()
        RequestExecutor.request { val config = this
            config.url = url
            // tag is empty here, so the request keeps the executor's default tag, its url.
            if (tag != "") {
                config.tag = tag
            }
            config.method = method
            config.body = params
            config.onSuccess = { response ->
                val s = response as String
                val errorHandler: (model: RspErrorModel) -> Unit = lambda@{ error ->
                    GlobalScope.launch(Dispatchers.Main) {
                        DialogHelper.dismissLoading()
                        // These codes send the user back to the login screen
                        if (error.code in arrayOf(10101, 10102, 10103, 10104)) {
                            if (AppApplication.liveActivity.isNotEmpty()) {
                                AppApplication.liveActivity[0].logoutAndRestart()
                            }
                        }
                        onError?.invoke(
                            error.code,
                            error.msg,
                            if (error.errors != null) Exception(error.errors.toString()) else null
                        )
                        // Posts the request url on EventBus, tagged with the ApiClientConfig
                        // class, for every error that reaches errorHandler.
                        EventBus.post(
                            ApiClientConfig::class.java,
                            config.url
                        )
                    }
                }

                GlobalScope.launch(Dispatchers.IO) {
                    try {
                        // The body is read as RspErrorModel first. For example, {"code":10102}
                        // goes straight to errorHandler and logs out, while code 0 falls through
                        // and the same string is parsed again as the typed success model.
                        val errorModel = JsonParser.gson.fromJson(s, RspErrorModel::class.java)
                        if (errorModel.code != 0) {
                            errorHandler(errorModel)
                            return@launch
                        }
                        try {
                            val clazz = object : TypeToken<RspSuccessModel<ArrayList<HomeClassModel>>>() {}.
                                type
                            val rspModel = JsonParser.gson.fromJson<Any>(
                                s,
                                clazz
                            ) as RspSuccessModel<ArrayList<HomeClassModel>>
                            GlobalScope.launch(Dispatchers.Main) {
                                GlobalScope.launch(Dispatchers.Main) {
                                    onSuccessCallback(rspModel)
                                    // onSuccessCallback runs before any message. A message is
                                    // shown only when data is null, and alert is preferred over
                                    // reward when both are present.
                                    if (rspModel.alert != null && rspModel.data == null) {
                                        showMessage(
                                            AppApplication.appContext!!,
                                            1,
                                            rspModel.alert!!.msg
                                        )
                                    } else if (rspModel.reward != null && rspModel.data == null) {
                                        showMessage(
                                            AppApplication.appContext!!,
                                            1,
                                            rspModel.reward!!.msg
                                        )
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // If the typed parse fails, errorHandler receives the code-0 model, so
                            // no logout happens and the EventBus post still fires.
                            errorHandler(errorModel)
                        }
                    } catch (e: Exception) {
                        // A failure to parse the error model goes to errorHandler with code -1.
                        e.printStackTrace()
                        errorHandler(RspErrorModel(e.message ?: "", -1, null))
                    }
                }
            }
            // Handles failures reported by RequestExecutor itself, as opposed to error codes in a
            // parsed body.
            config.onError = { code, msg, error ->
                GlobalScope.launch(Dispatchers.Main) {
                    DialogHelper.dismissLoading()
                    if (onError != null) {
                        onError(code, msg, error)
                    } else {
                        AppApplication.appContext?.let {
                            DialogHelper.dismissLoading()
                            showMessage(it, 1, it.getString(R.string.network_low))
                        }
                    }
                }
            }
            // The request's finish step runs HomeDismissCallback, whose body is empty.
            config.onFinish = HomeDismissCallback
        }
    }

    /**
     * A callable object with an empty body, used as onFinish and invoked in the offline branch.
     */
    object HomeDismissCallback : () -> Unit {

        override fun invoke() {
            doNothing()
        }

        private fun doNothing() {
        }

    }
}
