/*
 * Loads the goods lists and banners for one good type and hands them to the UI through LiveData.
 * loadGoods sends a POST carrying the type, parses the JSON reply off the main thread, and on the
 * main thread puts the usually and special lists into two LiveData holders. Error responses lead
 * to user messages, an event post or a logout restart. Banners are not requested but taken from
 * stored settings, filtered by type, and set only once. selectedId and selectedBanner hold
 * selection state that callers share through this ViewModel.
 */
package app.account

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.activity.AppApplication
import app.http.RequestParams
import app.keys.AppSettings
import app.network.ApiClientConfig
import app.network.ApiEndpoints
import app.util.DialogHelper
import app.util.copyWithHeader
import app.util.logoutAndRestart
import app.util.showMessage
import com.app.base.R
import com.app.base.data.BannerModel
import com.app.base.data.GoodsModel
import com.app.base.data.NGoodsModel
import com.app.base.data.RspErrorModel
import com.app.base.data.RspSuccessModel
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import network.RequestConfig
import network.RequestExecutor.request
import ui.size.EventBus
import ui.size.JsonParser
import ui.size.NetworkUtils

class GoodsViewModel : ViewModel() {
    /**
     * These holders are returned as they are by the getters below, so the success handler and
     * every observer work on the same LiveData objects.
     */
    private val usuallyGoods: MutableLiveData<ArrayList<GoodsModel>> =
        MutableLiveData<ArrayList<GoodsModel>>()
    private val specialGoods: MutableLiveData<ArrayList<GoodsModel>> =
        MutableLiveData<ArrayList<GoodsModel>>()
    private val banners: MutableLiveData<ArrayList<BannerModel>> =
        MutableLiveData<ArrayList<BannerModel>>()
    /**
     * Public selection holders that callers set and observe directly; loadGoods does not touch
     * them.
     */
    var selectedId: MutableLiveData<Long> = MutableLiveData<Long>()

    var selectedBanner: MutableLiveData<BannerModel> = MutableLiveData<BannerModel>()

    fun getUsuallyGoods(): MutableLiveData<ArrayList<GoodsModel>> {
        return usuallyGoods
    }

    fun getSpecialGoods(): MutableLiveData<ArrayList<GoodsModel>> {
        return specialGoods
    }

    fun getBanners(): MutableLiveData<ArrayList<BannerModel>> {
        return banners
    }

    /**
     * The request is only started here and its reply arrives later, so the banner filtering at the
     * end of this method finishes before any goods reach the LiveData.
     */
    fun loadGoods(goodType: Int) {
        val requestUrl = ApiEndpoints.goodsUrl()
        val requestParams = RequestParams().put("good_type", goodType).copyWithHeader()
        // This runs on the main thread, so setValue is allowed; both lists come from the same
        // response and update together.
        val successHandler: ((RspSuccessModel<NGoodsModel>) -> Unit)? = { rspSuccessModel ->
            getUsuallyGoods().setValue(rspSuccessModel.data!!.usually)
            getSpecialGoods().setValue(rspSuccessModel.data!!.special)
        }
        // Because errorHandler is null, every error path below leaves out the caller callback and
        // falls back to its own message; completeHandler does nothing when the request finishes.
        val completeHandler: (() -> Unit)? = {}
        val errorHandler: ((Int, String?, Throwable?) -> Unit)? = null
        val requestTag = ""
        val requestMethod = RequestConfig.postMethodName
        val context = AppApplication.appContext

        // The label lets the offline branch leave only this block, so the banner code after it
        // still runs when there is no network.
        run request@{
            if (context != null) {
                try {
                    // Without a network connection the request is skipped and a notice is shown instead
                    if (!NetworkUtils.isNetworkAvailable(context)) {
                        GlobalScope.launch(Dispatchers.Main) {
                            DialogHelper.dismissLoading()
                            val application = AppApplication.appContext!!
                            showMessage(context, 2, application.getString(R.string.network_low))
                            errorHandler?.invoke(-1, AppApplication.appContext!!.getString(R.string.network_low), null)
                            completeHandler?.invoke()
                        }
                        return@request
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Interceptors are installed before each request is built, so this request passes
            // through them.
            ApiClientConfig.installInterceptors()
            request {
                this.url = requestUrl
                // An empty requestTag leaves the request tagged with its url.
                if (requestTag != null && requestTag != "") {
                    this.tag = requestTag
                }
                this.method = requestMethod
                if (requestParams != null) {
                    this.body = requestParams
                }
                this.onSuccess = { result ->
                    val json = result as String
                    val failureHandler: ((RspErrorModel) -> Unit)? = { errorModel ->
                        GlobalScope.launch(Dispatchers.Main) {
                            DialogHelper.dismissLoading()
                            // These error codes bring up the login dialog
                            if (arrayOf(10101, 10102, 10103, 10104).contains(errorModel.code)) {
                                if (AppApplication.liveActivity.isNotEmpty()) {
                                    AppApplication.liveActivity[0].logoutAndRestart()
                                }
                            }
                            errorHandler?.invoke(
                                errorModel.code,
                                errorModel.msg,
                                if (errorModel.errors != null) Exception(errorModel.errors.toString()) else null
                            )
                            // Posted after every error response, keyed by ApiClientConfig and
                            // carrying the request tag, so listeners can tell which request
                            // failed.
                            EventBus.post(ApiClientConfig::class.java, this@request.tag)
                        }
                    }
                    // The body is parsed off the main thread; a non-zero code is treated as an error response
                    GlobalScope.launch(Dispatchers.IO) {
                        // The body is first read as RspErrorModel; if that parse throws, the
                        // failure handler gets code -1.
                        val errorModel: RspErrorModel
                        try {
                            errorModel = JsonParser.gson.fromJson(json, RspErrorModel::class.java)
                            // For example, a reply with code 10102 goes to failureHandler and may
                            // restart login, while code 0 falls through to the typed parse below.
                            if (errorModel.code != 0) {
                                failureHandler?.invoke(errorModel)
                                return@launch
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            failureHandler?.invoke(RspErrorModel(e.message ?: "", -1, null))
                            return@launch
                        }
                        try {
                            val type = object : TypeToken<RspSuccessModel<NGoodsModel>>() {}.type
                            // The same JSON is parsed a second time into the typed model; if this
                            // throws, the already parsed errorModel, whose code is 0 here, is
                            // passed to failureHandler.
                            val response = JsonParser.gson.fromJson<Any>(json, type) as RspSuccessModel<NGoodsModel>
                            GlobalScope.launch(Dispatchers.Main) {
                                // The nested main-thread launch runs the handler in a later
                                // main-thread turn, after the outer launch has finished.
                                GlobalScope.launch(Dispatchers.Main) {
                                    successHandler?.invoke(response)
                                    val rspSuccessModel = response as RspSuccessModel<*>
                                    // The alert or reward text is shown only when data is absent,
                                    // and when both are present the alert is shown.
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
                                failureHandler?.invoke(errorModel)
                            } catch (e2: Exception) {
                                e2.printStackTrace()
                            }
                        }
                    }
                }
                // For transport failures, because errorHandler is null, the user sees the
                // network_low message and not the code or msg.
                this.onError = { code: Int, msg: String?, error: Throwable? ->
                    GlobalScope.launch(Dispatchers.Main) {
                        DialogHelper.dismissLoading()
                        if (errorHandler != null) {
                            errorHandler(code, msg, error)
                        } else {
                            val application = AppApplication.appContext
                            if (application != null) {
                                DialogHelper.dismissLoading()
                                showMessage(application, 1, application.getString(R.string.network_low))
                            }
                        }
                    }
                }
                // onFinish is set only when a completion callback exists; here it is the empty
                // lambda.
                if (completeHandler != null) {
                    this.onFinish = completeHandler
                }
            }
        }

        // Banners are filtered only while the LiveData has no value, so a later call with another
        // goodType keeps the first result. For example, goodType 3 keeps the entries with
        // banner_type 1 and banner_model 3.
        if (banners.value == null) {
            val banners: List<BannerModel>? = AppSettings.banners

            if (banners != null) {
                this.banners.setValue(banners
                    .filter { it.banner_type == 1 && it.banner_model == goodType } as ArrayList<BannerModel>)
            }
        }
    }
}
