/*
 * Shows the details of one order. The record comes either as JSON passed in the launching intent
 * or, when none is passed, is fetched by order number from the orders endpoint once a default
 * account is found in the local database. setupContent chooses the path, and both paths end in
 * bindData, which fills the views and adds a tappable tip that opens the feedback screen. The
 * fetch path checks connectivity, posts through RequestExecutor, parses the reply on an IO
 * coroutine and returns the result on the main thread. The type field must be set before bindData
 * runs, because it picks the icon style and the text.
 */
package com.bralario.like.ui.activity

import android.annotation.SuppressLint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.viewModels
import app.network.ApiClientConfig
import app.network.ApiEndpoints
import app.activity.AppApplication
import com.app.base.data.PageModel
import com.app.base.data.RecordModel
import com.app.base.data.RspErrorModel
import com.app.base.data.RspSuccessModel
import com.app.base.data.db.task.AppDatabase
import com.app.comm.ui.base.BaseActivity
import com.bumptech.glide.request.RequestOptions
import com.bralario.like.ui.activity.feedback.FeedbackActivity
import com.followers.likes.ig.R
import com.google.gson.reflect.TypeToken
import network.ActivityNavigator
import network.RequestConfig
import network.RequestExecutor
import app.ui.binding.ActivityHistoryDetailBinding
import ui.size.JsonParser
import ui.size.EventBus
import ui.size.NetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.http.RequestParams
import app.util.DialogHelper
import app.util.formatMonthNameDateTime
import app.util.formatThousands
import app.util.copyToClipboard
import app.util.launchInActivityDefault
import app.util.launchInActivityMain
import app.util.loadImage
import app.util.loadImageWithOptions
import app.util.logoutAndRestart
import app.util.setOnDebouncedClick
import app.util.showMessage
import feedback.HistoryViewModel
import com.app.base.R as BaseR

class HistoryDetailActivity : BaseActivity() {
    var binding: ActivityHistoryDetailBinding? = null
    /**
     * Set from the intent extra "type", or -1 when that extra is absent. It stays 0 on the fetch
     * path, so fetched records always take the non-1 branches in bindData.
     */
    var type: Int = 0
    val viewModel by viewModels<HistoryViewModel>()
    /**
     * Holds the "id" extra on the intent path, or the first fetched record's order_no on the fetch
     * path.
     */
    var orderId = ""

    override fun getLayoutId(): Int
        = R.layout.activity_history_detail

    /**
     * Runs on the main thread in both paths and overwrites every field from the given record.
     */
    private fun bindData(binding: ActivityHistoryDetailBinding, it: RecordModel) {
        binding.price.text = String.format(getString(R.string.task_detail), formatThousands(it.price))
        // Base and bonus counts are added before formatting, so base 1000 plus give 200 is shown
        // as one figure, 1200.
        val t = formatThousands((it.base_numbers + it.give_numbers).toString()).toString()
        // Type 1 loads the image circle-cropped. Other types turn off the view's oval mode and
        // load the image unchanged. A null identifier_image skips loading and leaves the icon as
        // it was.
        if (type == 1) {
            it.identifier_image?.let { img ->
                val options = RequestOptions().circleCrop()
                loadImageWithOptions(img, binding.icon, options)
            }
        } else {
            binding.icon.setOval(false)
            it.identifier_image?.let { img -> loadImage(img, binding.icon) }
        }
        binding.userName.text = it.identifier_link
        binding.followers.text = SpannableStringBuilder(
            String.format(getString(if (type == 1) R.string.task_detail1 else R.string.task_detail6),
                t))
        // State 1 shows the processing image and 2 the completed image. Any other value, including
        // unknown codes, falls to the stopped image, drawn at the end of the text.
        binding.orderState.setCompoundDrawablesWithIntrinsicBounds(
            null, null, when (it.state) {
            1 -> resources.getDrawable(R.mipmap.pic_processing_order)
            2 -> resources.getDrawable(R.mipmap.pic_completed_order)
            else -> resources.getDrawable(R.mipmap.pic_stopped_order)
        }, null)
        binding.orderNo.text = it.order_no
        // Copies whatever the view shows at click time, which is the order number set just above.
        binding.orderNo.setOnDebouncedClick {
            binding.orderNo.text.toString().copyToClipboard(this@HistoryDetailActivity)
            showMessage(this@HistoryDetailActivity, 0, getString(R.string.copy_success))
        }
        // created_timestamp is in seconds, so it is scaled to milliseconds first; for example, 60
        // becomes 60000.
        binding.orderTime.text = formatMonthNameDateTime(it.created_timestamp * 1000L)
        val builder = SpannableStringBuilder()
        builder.append(getString(R.string.task_detail5))
        // Both spans share the range from 67 to 75 so the blue colour marks exactly the tappable
        // part. The task_detail5 string must be at least 75 characters long, or setSpan throws
        // IndexOutOfBoundsException.
        builder.setSpan(FeedbackLinkSpan(), 67, 75, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.setSpan(ForegroundColorSpan(resources.getColor(R.color.blue)),
            67,
            75,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        val spannedText: Spanned = SpannedString(builder)
        binding.tips.text = spannedText
        // Without LinkMovementMethod the ClickableSpan gets no taps. Highlight colour 0 is
        // transparent, so a press leaves no background highlight.
        binding.tips.movementMethod = LinkMovementMethod.getInstance()
        binding.tips.highlightColor = 0
    }

    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    override fun setupContent() {
        showTitleBar(true, 1)
        titleView().text = getString(R.string.order_detail)
        val binding = ActivityHistoryDetailBinding.bind(rootView())
        // A "data" extra selects the local path, which then requires an "id" extra; the !! throws
        // if it is missing.
        if (intent.hasExtra("data")) {
            orderId = intent.getStringExtra("id")!!
            type = intent.getIntExtra("type", -1)
            bindData(binding,
                JsonParser.fromJson(intent.getStringExtra("data"), RecordModel::class.java))
        } else {
            // The account lookup runs off the main thread, then the request is built on the main
            // thread. With no default account nothing is fetched and the views stay empty.
            launchInActivityDefault {

                val currentAccount = AppDatabase.db.insDao().getDefaultAccountInfo()
                if (currentAccount != null) {
                    launchInActivityMain {
                        val url = ApiEndpoints.ordersUrl()
                        val params = RequestParams()
                        params.put("order_no", intent.getStringExtra("order_no"))
                        // Only the first record of the returned page is shown. Null data or an
                        // empty list leaves the screen unchanged.
                        val onSuccess: ((RspSuccessModel<PageModel<RecordModel>>) -> Unit)? = {
                            it.data?.let {
                                if (it.list.isNotEmpty()) {
                                    orderId = it.list[0].order_no
                                    bindData(binding, it.list[0])
                                }
                            }
                        }
                        // The finish callback does nothing, no error callback is given and the
                        // empty tag is never applied, so failures fall to the default handling
                        // below.
                        val onFinish: (() -> Unit)? = {}
                        val onError: ((Int, String?, Throwable?) -> Unit)? = null
                        val tag: String? = ""
                        val method = RequestConfig.postMethodName
                        val context = AppApplication.appContext
                        // A null application context skips the connectivity check and lets the
                        // request go ahead.
                        if (context != null) {
                            try {
                                // Without a connection, report it on the main thread and skip the request
                                if (!NetworkUtils.isNetworkAvailable(context)) {
                                    GlobalScope.launch(Dispatchers.Main) {
                                        DialogHelper.dismissLoading()
                                        showMessage(context, 2,
                                            AppApplication.appContext!!.getString(BaseR.string.network_low))
                                        onError?.invoke(-1,
                                            AppApplication.appContext!!.getString(BaseR.string.network_low),
                                            null)
                                        onFinish?.invoke()
                                    }
                                    // Leaves the main-thread block so no request is sent while
                                    // offline.
                                    return@launchInActivityMain
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        // Interceptors are installed before every request this screen sends.
                        ApiClientConfig.installInterceptors()
                        RequestExecutor.request {
                            this.url = url
                            if (tag != null && tag != "") {
                                this.tag = tag
                            }
                            this.method = method
                            if (params != null) {
                                this.body = params
                            }
                            this.onSuccess = { response ->
                                val json = response as String
                                val onFailure: ((RspErrorModel) -> Unit)? = { error ->
                                    GlobalScope.launch(Dispatchers.Main) {
                                        DialogHelper.dismissLoading()
                                        // These error codes make the first live activity log out
                                        // and restart, when one exists. Every error then reaches
                                        // onError and posts the request url on the EventBus.
                                        if (arrayOf(10101, 10102, 10103, 10104).contains(error.code)) {
                                            if (AppApplication.liveActivity.isNotEmpty()) {
                                                AppApplication.liveActivity[0].logoutAndRestart()
                                            }
                                        }
                                        onError?.invoke(error.code, error.msg,
                                            error.errors?.let { Exception(it.toString()) })
                                        EventBus.post(ApiClientConfig::class.java, this@request.url)
                                    }
                                }
                                // Parse off the main thread; a non-zero code is handled as an error response
                                GlobalScope.launch(Dispatchers.IO) {
                                    try {
                                        val errorModel = JsonParser.gson.fromJson(json, RspErrorModel::class.java)
                                        if (errorModel.code != 0) {
                                            onFailure?.invoke(errorModel)
                                        } else {
                                            try {
                                                val type = object :
                                                    TypeToken<RspSuccessModel<PageModel<RecordModel>>>() {}.type
                                                val result = JsonParser.gson.fromJson<Any>(json, type)
                                                        as RspSuccessModel<PageModel<RecordModel>>
                                                GlobalScope.launch(Dispatchers.Main) {
                                                    GlobalScope.launch(Dispatchers.Main) {
                                                        onSuccess?.invoke(result)
                                                        // The alert or reward message is shown only when the
                                                        // reply carries no data; alert takes priority over
                                                        // reward.
                                                        if (result.alert != null && result.data == null) {
                                                            showMessage(AppApplication.appContext!!, 1,
                                                                result.alert!!.msg)
                                                        } else if (result.reward != null && result.data == null) {
                                                            showMessage(AppApplication.appContext!!, 1,
                                                                result.reward!!.msg)
                                                        }
                                                    }
                                                }
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                                // When the success parse fails, the failure path
                                                // receives the first-parsed model, whose code is 0,
                                                // so no logout is triggered.
                                                onFailure?.invoke(errorModel)
                                            }
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        // When the reply cannot be read at all, the failure path
                                        // gets code -1 with the exception message, or an empty
                                        // message if there is none.
                                        onFailure?.invoke(RspErrorModel(e.message ?: "", -1, null))
                                    }
                                }
                            }
                            // Transport-level failures land here. With onError null, the handler
                            // shows the network_low message whenever an application context
                            // exists.
                            this.onError = { code, msg, throwable ->
                                GlobalScope.launch(Dispatchers.Main) {
                                    DialogHelper.dismissLoading()
                                    if (onError != null) {
                                        onError.invoke(code, msg, throwable)
                                    } else {
                                        val appContext = AppApplication.appContext
                                        if (appContext != null) {
                                            DialogHelper.dismissLoading()
                                            showMessage(appContext, 1,
                                                appContext.getString(BaseR.string.network_low))
                                        }
                                    }
                                }
                            }
                            // A finish callback is passed on only when one was given.
                            if (onFinish != null) {
                                this.onFinish = onFinish
                            }
                        }
                    }
                }
            }
        }
        this.binding = binding
    }

    /**
     * Makes the marked part of the tip open FeedbackActivity, passing no extras.
     */
    inner class FeedbackLinkSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            // 启动意见反馈页面
            ActivityNavigator.startActivity(this@HistoryDetailActivity, FeedbackActivity::class.java, arrayOf())
        }
    }
}
