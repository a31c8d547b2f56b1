/*
 * Loads a paged list of payment records from the payments endpoint and shows them in a
 * RecyclerView through LiveData. bindView starts the first fetch, observes paymentsLiveData,
 * creates the adapter on the first non-empty page, and wires load-more and swipe-refresh to
 * further fetches. fetchPayments builds the parameters from paymentsType, createdAt and page,
 * checks the network, then sends the request; the response is parsed on an IO coroutine and
 * results are posted on Main. The page counter is shared: fetchPayments sets it to 1 on refresh,
 * and the observer increments it after each non-empty page, so it holds the next page to ask for.
 */
package feedback

import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.RewardHistoryAdapter
import app.http.RequestParams
import app.network.ApiClientConfig
import app.network.ApiEndpoints
import app.ui.binding.RewardHistoryBinding
import app.util.DialogHelper
import app.util.addLoadMoreListener
import app.util.copyWithHeader
import app.util.logoutAndRestart
import app.util.showMessage
import com.app.base.R
import app.activity.AppApplication
import com.app.base.data.PageModel
import com.app.base.data.PaymentModel
import com.app.base.data.RspErrorModel
import com.app.base.data.RspSuccessModel
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import network.RequestConfig
import network.StringUtils
import network.RequestExecutor.request
import app.adapter.base.AdapterBase
import ui.size.EventBus
import ui.size.JsonParser
import ui.size.NetworkUtils

class PaymentListViewModel : ViewModel() {

    /**
     * Carries only the latest page's list; the observer merges it into the adapter, and a null or
     * empty value means an empty first page or the end of the list.
     */
    val paymentsLiveData = MutableLiveData<ArrayList<PaymentModel>>()
    /**
     * Set just before a request is built and cleared by onDone.
     */
    var isLoading = false
    /**
     * Next page number to request; 1 means the adapter list is replaced rather than appended to.
     */
    var page = 1
    /**
     * An empty value omits the payments_type parameter.
     */
    var paymentsType = ""
    /**
     * Sent as created_at only with two or more entries; exactly one entry makes fetchPayments
     * return without requesting.
     */
    var createdAt = arrayListOf<String>()


    private fun fetchPayments(isRefresh: Boolean, refreshStop: (() -> Unit)? = null) {
        // Only one request runs at a time; isLoading is cleared only by onDone, which runs from
        // onFinish or from the offline branch. A pull while a load runs just stops its spinner.
        if (isLoading) {
            refreshStop?.invoke()
            return
        }
        // created_at is only sent once it holds at least two values
        if (createdAt.isNotEmpty() && createdAt.size < 2) {
            return
        }
        isLoading = true
        // Reset before the parameters are built, so a refresh asks for page 1 and the observer
        // then replaces the adapter list.
        if (isRefresh) page = 1


        val apiUrl = ApiEndpoints.paymentsUrl()

        val requestParams = RequestParams().apply {
            if (!StringUtils.isEmpty(paymentsType)) {
                put("payments_type", paymentsType)
            }
            if (createdAt.isNotEmpty()) {
                put("created_at", createdAt)
            }
            put("page", page)
        }
        // The copied parameters become the request body; if the copy is null, no body is set.
        val signedParams: RequestParams? = requestParams.copyWithHeader()
        // Only data.list is posted; a response with null data posts nothing, so the observer does
        // not run.
        val onData: ((RspSuccessModel<PageModel<PaymentModel>>) -> Unit)? = {
            it.data?.let { data -> paymentsLiveData.value = data.list }
        }
        val onDone: (() -> Unit)? = {
            refreshStop?.invoke()
            isLoading = false
        }
        // Left null, so the transport error handler below falls back to showing the network_low
        // message.
        val onError: ((Int, String?, Throwable?) -> Unit)? = null
        // Empty, so the request gets no tag.
        val apiHost: String? = ""
        val httpMethod = RequestConfig.postMethodName
        val context = AppApplication.appContext
        // Without an application context the network check is skipped and the request is sent
        // anyway.
        if (context != null) {
            try {
                // Offline, onDone still runs so isLoading is cleared and any refresh spinner stops
                // before returning.
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    GlobalScope.launch(Dispatchers.Main) {
                        DialogHelper.dismissLoading()
                        showMessage(context, 2, AppApplication.appContext!!.getString(R.string.network_low))
                        onError?.invoke(-1, AppApplication.appContext!!.getString(R.string.network_low), null)
                        onDone?.invoke()
                    }
                    return
                }
            } catch (e: Exception) {
                // A failing network check is only logged and the request goes ahead.
                e.printStackTrace()
            }
        }
        // Interceptors are installed again before every request.
        ApiClientConfig.installInterceptors()
        request {
            url = apiUrl
            if (apiHost != null && apiHost != "") {
                tag = apiHost
            }
            method = httpMethod
            if (signedParams != null) {
                body = signedParams
            }
            // The raw string is first read as RspErrorModel only to check its code; a nonzero code
            // goes to the error path.
            onSuccess = {
                val raw = it as String
                val onErrorModel: ((RspErrorModel) -> Unit)? = { errorModel ->
                    GlobalScope.launch(Dispatchers.Main) {
                        DialogHelper.dismissLoading()
                        // these error codes log the user out from the first live activity
                        if (arrayOf(10101, 10102, 10103, 10104).contains(errorModel.code)) {
                            if (AppApplication.liveActivity.isNotEmpty()) {
                                AppApplication.liveActivity[0].logoutAndRestart()
                            }
                        }
                        onError?.invoke(
                            errorModel.code,
                            errorModel.msg,
                            errorModel.errors?.let { errors -> Exception(errors.toString()) }
                        )
                        // Posts an event keyed by the request tag, which stays unset here because
                        // apiHost is empty.
                        EventBus.post(ApiClientConfig::class.java, this@request.tag)
                    }
                }
                GlobalScope.launch(Dispatchers.IO) {
                    try {
                        // Code 0 is treated as success and the same text is parsed again as the
                        // full typed model.
                        val errorModel = JsonParser.gson.fromJson(raw, RspErrorModel::class.java)
                        if (errorModel.code != 0) {
                            onErrorModel?.invoke(errorModel)
                        } else {
                            try {
                                // A TypeToken keeps the nested generic types so Gson can build
                                // PaymentModel items.
                                val type = object : TypeToken<RspSuccessModel<PageModel<PaymentModel>>>() {}.type
                                val result = JsonParser.gson.fromJson<Any>(raw, type) as RspSuccessModel<PageModel<PaymentModel>>
                                GlobalScope.launch(Dispatchers.Main) {
                                    GlobalScope.launch(Dispatchers.Main) {
                                        onData?.invoke(result)
                                        // Alert or reward messages are shown only when the
                                        // response has no data.
                                        if (result.alert != null && result.data == null) {
                                            showMessage(AppApplication.appContext!!, 1, result.alert!!.msg)
                                        } else if (result.reward != null && result.data == null) {
                                            showMessage(AppApplication.appContext!!, 1, result.reward!!.msg)
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                // If the typed parse fails, the error path runs with the already
                                // parsed model, whose code is 0.
                                onErrorModel?.invoke(errorModel)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Text that cannot be parsed at all is reported with code -1 and the
                        // exception message.
                        onErrorModel?.invoke(RspErrorModel(e.message ?: "", -1, null))
                    }
                }
            }
            // Transport failures dismiss the loading dialog; with no local handler the network_low
            // message is shown.
            this.onError = { code, msg, t ->
                GlobalScope.launch(Dispatchers.Main) {
                    DialogHelper.dismissLoading()
                    if (onError != null) {
                        onError.invoke(code, msg, t)
                    } else {
                        val appContext = AppApplication.appContext
                        if (appContext != null) {
                            DialogHelper.dismissLoading()
                            showMessage(appContext, 1, appContext.getString(R.string.network_low))
                        }
                    }
                }
            }
            if (onDone != null) {
                // onDone becomes the finish callback, which is what clears isLoading after a
                // completed request.
                onFinish = onDone
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindView(binding: RewardHistoryBinding) {
        // The view's context must be an AppCompatActivity; it is the lifecycle owner for the
        // observer and the layout manager context.
        val activity = binding.root.context as AppCompatActivity

        fetchPayments(isRefresh = true)
        paymentsLiveData.observe(activity) { payments ->
            binding.progressBar.visibility = View.GONE
            if (payments.isNullOrEmpty()) {
                val adt = binding.recyclerView.adapter as RewardHistoryAdapter?
                if (adt != null) {
                    // An empty first page clears the list. An empty later page sets adt.noMoreData
                    // to true, which stops the load-more listener from asking for more pages.
                    if (page == 1) adt.payments.clear()
                    else adt.noMoreData = true
                    binding.noData.visibility =
                        if (adt.itemCount >= 1) View.GONE else View.VISIBLE
                    adt.notifyDataSetChanged()
                }
                // When the first page was empty no adapter exists yet, so only the empty view is
                // shown.
                if (binding.recyclerView.adapter == null) {
                    binding.noData.visibility = View.VISIBLE
                }
            } else {
                if (binding.recyclerView.adapter == null) {
                    // The first non-empty page creates the adapter directly from that list.
                    binding.recyclerView.adapter = RewardHistoryAdapter().apply {
                        this.payments = payments
                    }
                    binding.recyclerView.layoutManager = LinearLayoutManager(activity)
                    // For example, after page 1 loads, page becomes 2, so the next load-more asks
                    // for page 2; a non-empty reply then moves it to 3, while an empty reply
                    // leaves it at 3 and sets noMoreData.
                    page++
                    binding.recyclerView.addLoadMoreListener {
                        // The adapter's noMoreData flag blocks load-more once the last page has
                        // returned empty.
                        if ((binding.recyclerView.adapter as AdapterBase?)?.noMoreData != true) {
                            fetchPayments(isRefresh = false)
                        }
                    }
                } else {
                    val adt = binding.recyclerView.adapter as RewardHistoryAdapter?
                    if (adt != null) {
                        // page equal to 1 here means a refresh reset it, so the new list replaces
                        // the old one.
                        if (page != 1) adt.payments.addAll(payments)
                        else adt.payments = payments
                        adt.notifyDataSetChanged()
                        // Incremented only after a non-empty page, and noMoreData is cleared so
                        // load-more works again after a refresh.
                        page++
                        adt.noMoreData = false
                    }
                }
                binding.noData.visibility = View.GONE
            }
        }

        // The refresh passes a callback that stops the spinner, whether the load finishes or is
        // skipped because another is running.
        binding.swipeRefresh.setOnRefreshListener {
            fetchPayments(isRefresh = true) {
                binding.swipeRefresh.isRefreshing = false
            }
        }
    }
}
