/*
 * Sends order and service-list requests as POST calls and turns each reply into a dialog, a
 * message or a published list. Both request methods follow the same path: check connectivity,
 * register callbacks with the request executor, then parse the JSON reply on the IO dispatcher and
 * switch to the main thread for any UI work. A reply is parsed twice: first as an error model to
 * read its code, and then, only when that code is 0, as a typed success model. Both flows share
 * handleError for rejected or unparsable replies. The loaded services reach observers only through
 * serviceList.
 */
package feedback

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.activity.AppApplication
import app.http.RequestParams
import app.network.ApiClientConfig
import app.network.ApiEndpoints
import app.ui.binding.CreateOrderDialogBinding
import app.util.DialogHelper
import app.util.setOnDebouncedClick
import app.util.logoutAndRestart
import app.util.showMessage
import com.app.base.data.OrderResultModel
import com.app.base.data.RspErrorModel
import com.app.base.data.RspSuccessModel
import com.app.base.data.ServiceListModel
import com.google.gson.reflect.TypeToken
import divider.AppDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import network.RequestConfig
import network.RequestExecutor.request
import ui.size.EventBus
import ui.size.JsonParser
import ui.size.NetworkUtils
import com.followers.likes.ig.R

class OrderViewModel : ViewModel() {

    /**
     * Written only by loadServicesByCate, with setValue on the main thread, and only when the
     * reply holds a non-empty list. An empty reply never clears a list that is already published.
     */
    private val _serviceList = MutableLiveData<ArrayList<ServiceListModel>>()
    val serviceList: MutableLiveData<ArrayList<ServiceListModel>> get() = _serviceList

    /**
     * Closes the whole top activity, not just the dialog. It is wired to the close button of the
     * order result dialog, so dismissing a success leaves the screen.
     */
    private object CloseDialogClick : (View) -> Unit {
        override fun invoke(it: View) {
            AppApplication.topActivity.finish()
        }
    }

    /**
     * Cancels only the dialog it was built with and leaves the activity open. It is used by the
     * failure dialog so the user can retry.
     */
    private class CancelDialogClick(private val dialog: AppDialog) : (View) -> Unit {
        override fun invoke(it: View) {
            dialog.cancel()
        }
    }
/**
 * Sends the seven strings unchanged as POST fields; nothing is validated here. The outcome is
 * shown only through dialogs and messages and is never stored in LiveData. A reply with code 0
 * that parses fully shows OrderResultDialog. Any other code, or a parse failure, goes to
 * handleError with OrderFailDialog as its callback.
 */
fun submitOrder(
        goodNo: String,
        link: String,
        numbers: String,
        mediaName: String,
        mediaCate: String,
        price: String,
        sign: String
    ) {
        val params = RequestParams()
            .put("media_good_no", goodNo)
            .put("identifier_link", link)
            .put("numbers", numbers)
            .put("media_name", mediaName)
            .put("media_cate", mediaCate)
            .put("price", price)
            .put("sign", sign)

        val url = ApiEndpoints.addOrderUrl()
        val tag = ""
        val postMethod = RequestConfig.postMethodName

        // Without a connection, report the failure instead of sending the request
        val context = AppApplication.appContext
        // When appContext is null, the connectivity check is skipped and the request is sent
        // anyway. An exception thrown by the check is printed, and the request is then sent as
        // well.
        if (context != null) {
            try {
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    GlobalScope.launch(Dispatchers.Main) {
                        DialogHelper.dismissLoading()
                        showMessage(context, 2, AppApplication.appContext!!.getString(com.app.base.R.string.network_low))
                        // Passes code -1 and the network_low text, so the failure dialog shows
                        // that text as its subtitle. The method then returns without sending
                        // anything.
                        OrderFailDialog.invoke(-1, AppApplication.appContext!!.getString(com.app.base.R.string.network_low), null)
                        NoOpAction.invoke()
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
            if (tag != "") {
                this.tag = tag
            }
            this.method = postMethod
            this.body = params

            // The result is cast to String, which throws if the executor delivers another type.
            // Only the code field of this first parse is checked. For example, code 10102 goes
            // straight to handleError, which also logs the user out.
            this.onSuccess = { result ->
                val jsonResponse = result as String
                GlobalScope.launch(Dispatchers.IO) {
                    try {
                        val errorModel: RspErrorModel = JsonParser.gson.fromJson(jsonResponse, RspErrorModel::class.java)

                        if (errorModel.code != 0) {
                            handleError(errorModel, OrderFailDialog, this@request)
                            return@launch
                        }

                        try {
                            // A TypeToken keeps the generic argument, so that data is read as
                            // OrderResultModel. If this second parse fails, the code-0 errorModel
                            // is passed to handleError, and the failure dialog then shows that
                            // reply's msg.
                            val successType = object : TypeToken<RspSuccessModel<OrderResultModel>>() {}.type
                            val model = JsonParser.gson.fromJson<Any>(jsonResponse, successType) as RspSuccessModel<OrderResultModel>

                            GlobalScope.launch(Dispatchers.Main) {
                                GlobalScope.launch(Dispatchers.Main) {
                                    OrderResultDialog.invoke(model)

                                    // The result dialog is shown first. A message follows only
                                    // when data is absent, and alert takes precedence over reward
                                    // when both are present.
                                    if (model.alert != null && model.data == null) {
                                        showMessage(AppApplication.appContext!!, 1, model.alert!!.msg)
                                    } else if (model.reward != null && model.data == null) {
                                        showMessage(AppApplication.appContext!!, 1, model.reward!!.msg)
                                    }
                                }
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                            handleError(errorModel, OrderFailDialog, this@request)
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                        handleError(RspErrorModel(e.message ?: "", -1, null), OrderFailDialog, this@request)
                    }
                }
            }

            // A transport failure hides the loading dialog and shows the failure dialog with the
            // executor's own message.
            this.onError = { code, msg, throwable ->
                GlobalScope.launch(Dispatchers.Main) {
                    DialogHelper.dismissLoading()
                    OrderFailDialog.invoke(code, msg, throwable)
                }
            }

            this.onFinish = { NoOpAction.invoke() }
        }
    }

    /**
     * Runs on the main thread. Codes 10101 through 10104 call logoutAndRestart on the first live
     * activity, if there is one, before the callback runs. The errors field, if present, is
     * wrapped in an Exception built from its toString. A null callback, which is what
     * loadServicesByCate passes, shows nothing to the user. Each call ends by posting the request
     * body to EventBus under the ApiClientConfig class.
     */
    private fun handleError(
        error: RspErrorModel,
        onError: ((Int, String?, Throwable?) -> Unit)?,
        config: RequestConfig
    ) {
        GlobalScope.launch(Dispatchers.Main) {
            DialogHelper.dismissLoading()

            if (error.code in listOf(10101, 10102, 10103, 10104)) {
                AppApplication.liveActivity.firstOrNull()?.logoutAndRestart()
            }

            val throwable = error.errors?.let { Exception(it.toString()) }
            onError?.invoke(error.code, error.msg, throwable)

            EventBus.post(ApiClientConfig::class.java, config.body)
        }
    }

    fun loadServicesByCate(cateName: String) {
        // Reads the last entry of liveActivity, which throws if the list is empty, and shows the
        // loading dialog on it before the connectivity check.
        val activity = AppApplication.liveActivity[AppApplication.liveActivity.size - 1]
        DialogHelper.showLoading(activity)

        val params = RequestParams().put("cate_name", cateName)

        val url = ApiEndpoints.productGoodsUrl()
        val tag = ""
        val postMethod = RequestConfig.postMethodName

        // Without a connection, report the failure instead of sending the request
        val context = AppApplication.appContext
        if (context != null) {
            try {
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    GlobalScope.launch(Dispatchers.Main) {
                        DialogHelper.dismissLoading()
                        showMessage(context, 2, AppApplication.appContext!!.getString(com.app.base.R.string.network_low))
                        // This dismisses the loading dialog a second time, because ResetAppState
                        // does nothing else.
                        ResetAppState.invoke()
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
            if (tag != "") {
                this.tag = tag
            }
            this.method = postMethod
            this.body = params

            this.onSuccess = { result ->
                val jsonResponse = result as String
                GlobalScope.launch(Dispatchers.IO) {
                    try {
                        val errorModel: RspErrorModel = JsonParser.gson.fromJson(jsonResponse, RspErrorModel::class.java)

                        if (errorModel.code != 0) {
                            handleError(errorModel, null, this@request)
                            return@launch
                        }

                        try {
                            // Parses data as a list of ServiceListModel. A parse failure goes to
                            // handleError with no callback, so the user only sees the loading
                            // dialog disappear.
                            val successType = object : TypeToken<RspSuccessModel<ArrayList<ServiceListModel>>>() {}.type
                            val model = JsonParser.gson.fromJson<Any>(jsonResponse, successType) as RspSuccessModel<ArrayList<ServiceListModel>>

                            GlobalScope.launch(Dispatchers.Main) {
                                GlobalScope.launch(Dispatchers.Main) {
                                    // An empty or absent list shows no_data and finishes the top
                                    // activity instead of publishing anything.
                                    if (!model.data.isNullOrEmpty()) {
                                        serviceList.setValue(model.data!!)
                                    } else {
                                        val topActivity = AppApplication.topActivity
                                        showMessage(topActivity, 2, topActivity.getString(R.string.no_data))
                                        topActivity.finish()
                                    }

                                    // This runs after the branch above. A reply with null data and
                                    // an alert therefore shows no_data, finishes the activity and
                                    // then shows the alert text through the application context.
                                    if (model.alert != null && model.data == null) {
                                        showMessage(AppApplication.appContext!!, 1, model.alert!!.msg)
                                    } else if (model.reward != null && model.data == null) {
                                        showMessage(AppApplication.appContext!!, 1, model.reward!!.msg)
                                    }
                                }
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                            handleError(errorModel, null, this@request)
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                        handleError(RspErrorModel(e.message ?: "", -1, null), null, this@request)
                    }
                }
            }

            // The executor's code and message are ignored here. The user always sees network_low
            // as a type 1 message, and nothing is shown when appContext is null.
            this.onError = { _, _, _ ->
                GlobalScope.launch(Dispatchers.Main) {
                    DialogHelper.dismissLoading()
                    val appContext = AppApplication.appContext
                    if (appContext != null) {
                        DialogHelper.dismissLoading()
                        showMessage(appContext, 1, appContext.getString(com.app.base.R.string.network_low))
                    }
                }
            }

            // When the executor calls onFinish, the loading dialog is dismissed again whatever the
            // outcome.
            this.onFinish = { ResetAppState.invoke() }
        }
    }

    /**
     * Builds a failure dialog on the current top activity with the order_fail animation and the
     * oh_no title. The subtitle is the given message, or try_again when it is null. The code and
     * throwable do not change what is shown. Touching outside the dialog, or pressing close,
     * cancels it without finishing the activity.
     */
    private object OrderFailDialog : (Int, String?, Throwable?) -> Unit {
        override fun invoke(p1: Int, p2: String?, p3: Throwable?) {
            AppApplication.topActivity.apply {
                val binding = CreateOrderDialogBinding.inflate(LayoutInflater.from(this))
                DialogHelper.createDialog(this, binding.root).also { dialog ->
                    dialog.setCanceledOnTouchOutside(true)

                    binding.animationView.setAnimation("order_fail.json")
                    binding.titleText.text = getString(R.string.oh_no)
                    binding.subtitleText.text = p2 ?: getString(R.string.try_again)

                    binding.close.setOnDebouncedClick(CancelDialogClick(dialog))
                }
            }
        }
    }

    /**
     * Used as the order flow's finish callback and after the offline failure dialog, so neither
     * adds any UI work.
     */
    private object NoOpAction : () -> Unit {
        override fun invoke() {}
    }

    /**
     * Inflates the same layout as the failure dialog but sets no animation or text. Its close
     * button finishes the top activity through CloseDialogClick.
     */
    private object OrderResultDialog : (RspSuccessModel<OrderResultModel>) -> Unit {
        override fun invoke(it: RspSuccessModel<OrderResultModel>) {
            with(AppApplication.topActivity) {
                val binding = CreateOrderDialogBinding.inflate(LayoutInflater.from(this))
                DialogHelper.createDialog(this, binding.root).also { dialog ->
                    dialog.setCanceledOnTouchOutside(true)
                    binding.close.setOnDebouncedClick(CloseDialogClick)
                }
            }
        }
    }

    /**
     * Only dismisses the loading dialog. It is used by the service-list flow both when offline and
     * on finish.
     */
    private object ResetAppState : () -> Unit {
        override fun invoke() {
            DialogHelper.dismissLoading()
        }
    }

}
