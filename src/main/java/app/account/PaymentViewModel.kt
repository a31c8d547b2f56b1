/*
 * Sends payment-related requests and keeps local tables in step with the server's answers.
 * checkPendingOrders reads stored pay orders and sends each one through either submitOrder or
 * submitSkuOrder, depending on whether order_no holds a comma. A row is deleted only on a success
 * callback, so failed rows stay for the next call. The loaders and submitters share one sequence:
 * probe connectivity, fail early on the main dispatcher if offline, install interceptors, then
 * send.
 */
package app.account

import android.app.Activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.app.base.data.OrderResultModel
import com.app.base.data.RspSuccessModel
import com.app.base.data.db.task.AppDatabase
import com.app.base.data.db.task.InstModel
import com.app.base.data.db.task.PayOrderModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import app.activity.AppApplication
import app.keys.AppSettings
import app.network.ApiClientConfig
import app.network.ApiEndpoints
import app.share.syncUserInfo
import app.http.AppContext
import app.http.RequestParams
import app.util.copyWithHeader
import app.util.launchInViewModelDefault
import app.util.launchInViewModelMain
import app.util.showMessage
import network.RequestConfig
import app.network.sendHttpRequest
import network.StringUtils
import ui.size.NetworkUtils

class PaymentViewModel : ViewModel() {

    /**
     * Guards checkPendingOrders against re-entry. It is set inside the launched coroutine and
     * cleared either after the last queued item's delay or at once when the table is empty.
     */
    var syncing: Boolean = false
    var statusLiveData: MutableLiveData<Int> = MutableLiveData()

    /**
     * Re-submits the pay orders still stored in the database, one per second.
     */
    fun checkPendingOrders(activity: Activity) {
        if (syncing) return
        launchInViewModelDefault {
            syncing = true
            val payOrders = AppDatabase.db.payOrderDao().allInfo()
            if (!payOrders.isNullOrEmpty()) {

                // Routing rule: "ORD1" goes to submitOrder, while "ORD1,skuX" goes to
                // submitSkuOrder, which splits it into order ORD1 and sku skuX. Failures are
                // ignored here, so the row survives and is retried on a later call.
                val callback: (PayOrderModel) -> Unit = { item ->
                    if (!item.order_no.contains(",")) {
                        submitOrder(item, onOrderResult = {
                            launchInViewModelDefault {
                                AppDatabase.db.payOrderDao().delete(item)
                            }
                            activity.syncUserInfo {}
                        }, onNetworkLow = {})
                    } else {
                        submitSkuOrder(item, onSkuSuccess = {
                            launchInViewModelDefault {
                                AppDatabase.db.payOrderDao().delete(item)
                            }
                            activity.syncUserInfo {}
                        }, onNetworkLow = {})
                    }
                }

                launchInViewModelDefault {
                    payOrders.forEach { item ->
                        if (AppContext.requestQueue().contains(ApiEndpoints.aptoideCallbackUrl() + item.google_order_id).not()) {
                            // The callback is posted to the main dispatcher, while the loop keeps
                            // pacing on the default one.
                            launchInViewModelMain {
                                callback(item)
                            }
                        }
                        // The one-second wait also runs for skipped items, so N rows take about N
                        // seconds before syncing clears.
                        delay(1000)
                    }
                    syncing = false
                }
            } else {
                syncing = false
            }
        }
    }

    fun loadInstallments(
        onFinish: (() -> Unit)? = null,
    ) {
        // Without a token the method returns at once and onFinish never runs.
        if (StringUtils.isEmpty(AppSettings.token)) {
            return
        }
        val url = ApiEndpoints.accountListUrl()
        val onSuccess: (RspSuccessModel<ArrayList<InstModel>>) -> Unit = { model ->
            // onFinish runs after the database write, on the default dispatcher rather than the
            // main thread.
            if (model.data.isNullOrEmpty()) {
                // A null or empty list is treated as "no accounts" and goes to the clearing action
                // instead of the save action.
                launchInViewModelDefault { ClearAccountTableAction(onFinish) }
            } else {
                launchInViewModelDefault { SaveAccountListAction(model, onFinish) }
            }
        }
        val onComplete: (() -> Unit)? = {}
        val params = RequestParams()
        val onError: (Int, String?, Throwable?) -> Unit = { _, _, _ -> }
        val method = RequestConfig.postMethodName
        val context = AppApplication.appContext
        if (context != null) {
            try {
                // When offline, onError and onComplete are posted to the main thread and nothing
                // is sent. If the availability check throws, the stack trace is printed and the
                // request is sent anyway.
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    GlobalScope.launch(Dispatchers.Main) {
                        onError(-1, null, null)
                        onComplete?.invoke()
                    }
                    return
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Interceptors are installed before every send in this class, so each request goes out
        // with them in place.
        ApiClientConfig.installInterceptors()
        run {
            url.sendHttpRequest(method, params, onSuccess, onError, onComplete, "")
        }
    }

    fun loadInstallmentById(
        ids: String,
        sourceType: Int? = 1,
        onFinish: (() -> Unit)? = {},
    ) {
        val url = ApiEndpoints.accountInfoUrl()
        // copyWithHeader is applied to this request's params only. The other requests send plain
        // RequestParams.
        val params = (RequestParams().apply {
            put("identifier", ids)
        }).copyWithHeader()
        val onSuccess: (RspSuccessModel<InstModel>) -> Unit = { model ->
            model.data?.let { instModel ->
                launchInViewModelDefault {
                    AppDatabase.db.insDao().insert(instModel)
                }
                // A sourceType of 1, the default, shows nothing. Any other value, null included,
                // shows refresh_message on the first entry of liveActivity, if the message is
                // non-null.
                if (sourceType == 1) {
                } else {
                    if (instModel.refresh_message != null) {
                        showMessage(AppApplication.liveActivity[0], 0, instModel.refresh_message!!)
                    }
                }
                // onFinish runs right after the insert is launched, not after it completes. It is
                // skipped entirely when data is null.
                onFinish?.invoke()
            }
        }
        val onError: (Int, String?, Throwable?) -> Unit = { _, _, _ -> }
        val method = RequestConfig.postMethodName
        val context = AppApplication.appContext
        if (context != null) {
            try {
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    GlobalScope.launch(Dispatchers.Main) {
                        onError(-1, null, null)
                    }
                    return
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        ApiClientConfig.installInterceptors()
        run {
            url.sendHttpRequest(method, params, onSuccess, onError, null, "")
        }
    }

    fun submitOrder(
        orderModel: PayOrderModel,
        paystate: String? = "success",
        onOrderResult: ((OrderResultModel) -> Unit)?,
        onNetworkLow: (() -> Unit)?,
    ) {
        val url = ApiEndpoints.aptoideCallbackUrl()
        val params = RequestParams().apply {
            put("order_no", orderModel.order_no)
            // Token and google_order_id are sent only when non-empty. pay_state is always sent,
            // "success" unless overridden.
            if (StringUtils.isEmpty(orderModel.google_order_token).not()) {
                put("purchase_token", orderModel.google_order_token)
            }
            if (StringUtils.isEmpty(orderModel.google_order_id).not()) {
                put("google_order_id", orderModel.google_order_id)
            }
            put("pay_state", paystate)
        }
        val onSuccess: (RspSuccessModel<OrderResultModel>) -> Unit = { model ->
            model.data?.let { onOrderResult?.invoke(it) }
        }
        // Every error path, including the offline shortcut with code -1, is reported as
        // onNetworkLow.
        val onError: (Int, String?, Throwable?) -> Unit = { _, _, _ -> onNetworkLow?.invoke() }
        val cacheKey = ApiEndpoints.aptoideCallbackUrl() + orderModel.google_order_id
        val method = RequestConfig.postMethodName
        val context = AppApplication.appContext
        if (context != null) {
            try {
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    GlobalScope.launch(Dispatchers.Main) {
                        onError(-1, null, null)
                    }
                    return
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        ApiClientConfig.installInterceptors()
        run {
            url.sendHttpRequest(method, params, onSuccess, onError, null, cacheKey)
        }
    }

    fun submitSkuOrder(
        orderModel: PayOrderModel,
        paystate: String? = "success",
        onSkuSuccess: (() -> Unit)?,
        onNetworkLow: (() -> Unit)?,
    ) {
        val url = ApiEndpoints.subscriptionAddUrl()
        val params = RequestParams().apply {
            // The split needs at least one comma, or orderInfo[1] throws. checkPendingOrders only
            // routes comma-bearing order numbers here. With "ORD1,skuX,extra", only ORD1 and skuX
            // are sent.
            val orderInfo = orderModel.order_no.split(",")
            put("order_no", orderInfo[0])
            if (StringUtils.isEmpty(orderModel.google_order_token).not()) {
                put("purchase_token", orderModel.google_order_token)
            }
            put("sku", orderInfo[1])
            put("pay_state", paystate)
        }
        // Success does not inspect the response body, so onSkuSuccess fires even when data is
        // null.
        val onSuccess: (RspSuccessModel<Any>) -> Unit = {
            onSkuSuccess?.invoke()
        }
        val onComplete: (() -> Unit)? = {}
        val onError: (Int, String?, Throwable?) -> Unit = { _, _, _ -> onNetworkLow?.invoke() }
        // Keyed like the in-flight check in checkPendingOrders, on google_order_id.
        val cacheKey = ApiEndpoints.aptoideCallbackUrl() + orderModel.google_order_id
        val method = RequestConfig.postMethodName
        val context = AppApplication.appContext
        if (context != null) {
            try {
                // When offline, this reports onError(-1) and runs the empty onComplete on the main
                // thread, then returns without sending.
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    GlobalScope.launch(Dispatchers.Main) {
                        onError(-1, null, null)
                        onComplete?.invoke()
                    }
                    return
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        ApiClientConfig.installInterceptors()
        run {
            url.sendHttpRequest(method, params, onSuccess, onError, onComplete, cacheKey)
        }
    }
}
