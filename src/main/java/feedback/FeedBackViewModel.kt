/*
 * Backs the feedback screens: it sends new feedback and replies, uploads attachments, pages the
 * feedback list into feedList, and wires the list page, the reply sheet, the input screen and a
 * bottom-sheet question picker. Each request method follows the same path. If an application
 * context exists and the network is down, it dismisses the loading dialog on the main thread,
 * shows the network_low message, runs its fallback callbacks and returns without sending anything.
 * Otherwise it installs the client interceptors and passes a configurer to RequestExecutor. The
 * nested handlers move server results and errors onto the main thread.
 */
package feedback

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.RequestTypeAdapter
import app.http.RequestParams
import app.network.ApiClientConfig
import app.network.ApiEndpoints
import app.ui.binding.ActivityFeedbackBinding
import app.ui.binding.DialogImagePickerBinding
import app.ui.binding.DialogRequestTypeBinding
import app.ui.binding.FeedbackListBinding
import app.util.DialogHelper
import app.util.copyWithHeader
import app.util.dpToPx
import app.util.logoutAndRestart
import app.util.setOnDebouncedClick
import app.util.showMessage
import app.activity.AppApplication
import com.app.base.data.FeedBackListModel
import com.app.base.data.PageModel
import com.app.base.data.RspErrorModel
import com.app.base.data.RspSuccessModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.reflect.TypeToken
import divider.ListDividerDecoration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import network.RequestConfig
import network.RequestExecutor
import ui.size.EventBus
import ui.size.NetworkUtils

class FeedBackViewModel : ViewModel() {
    /**
     * Sent as the "page" body field. loadFeedback resets it to 1 on a first-page load and never
     * increments it.
     */
    var page=1
    /**
     * loadFeedback sets this to true and never clears it. While it stays true, every later call
     * returns at once, so something outside this method must reset it after each load, including
     * after the offline path, where dismissAction is the only callback that runs.
     */
    var loading=false
    /**
     * Holds the list from the last successful load, which may be null. Because it is updated with
     * setValue, its producer must run on the main thread.
     */
    val feedList: MutableLiveData<ArrayList<FeedBackListModel>> = MutableLiveData<ArrayList<FeedBackListModel>>()
    var questionType: String = ""

    /**
     * 问题反馈
     */
    fun submitFeedback(activity: Activity,content:String,urls:ArrayList<String>){
        // A new entry has only "desc" and optional "files". replyToFeedback uses the same endpoint
        // and adds "parent_id".
        val url=ApiEndpoints.feedbackCreateUrl()
        val method=RequestConfig.postMethodName
        val params=RequestParams()
        params.put("desc",content)
        // With no attachments the "files" key is left out entirely rather than sent as an empty
        // list.
        if(urls.isNotEmpty()){
            params.put("files",urls)
        }
        // The callbacks are bound to new handler objects, and the submit handler also gets this
        // view model.
        val headers = params.copyWithHeader()
        val successCallback=SubmitFeedbackSuccessHandler(activity,this)::onSuccess
        val failureCallback=FeedbackErrorHandler(activity)::handleError
        val finishCallback=CacheClearAction::clearCache
        val context = AppApplication.appContext
        // If the application context is null, the connectivity check is skipped and the request is
        // sent anyway.
        if (context != null) {
            try {
                // 无网络时直接提示，不发起请求
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    GlobalScope.launch(Dispatchers.Main) {
                        DialogHelper.dismissLoading()
                        showMessage(context, 2, AppApplication.appContext!!.getString(com.app.base.R.string.network_low))
                        // The offline path reports code -1 with the network_low text, so the
                        // caller's error handling runs just as it would for a server error.
                        failureCallback.invoke(-1, AppApplication.appContext!!.getString(com.app.base.R.string.network_low), null)
                        finishCallback.invoke()
                    }
                    return
                }
            } catch (e: Exception) {
                // If the connectivity check throws, the exception is only printed and the request
                // still goes out.
                e.printStackTrace()
            }
        }
        // Interceptors are installed again before every request, in each of the three request
        // methods.
        ApiClientConfig.installInterceptors()
        RequestExecutor.request(RequestConfigurer(url,"",method,headers,finishCallback,failureCallback,successCallback)::configure)

    }

    /**
     * 上传文件数据
     */
    fun uploadAttachments(context: Context, files: List<String>, function: (ArrayList<String>) -> Unit){
        RequestExecutor.upload(UploadFilesAction(files,context,function,this))
    }

    /**
     * 获取Feedback列表
     *
     * @param isFirstPage
     * @param finishFunc
     */
    fun loadFeedback(isFirstPage: Boolean, finishFunc: (() -> Unit)? = null) {
        // Drops overlapping calls, for example a pull-to-refresh that fires while a page is still
        // loading.
        if (loading) {
            return
        }
        loading = true
        if (isFirstPage) {
            page = 1
        }
        val url = ApiEndpoints.feedbackListUrl()
        val method = RequestConfig.postMethodName

        val bodyParams = RequestParams().put("page", page)
        // Replaces the whole LiveData value with the server's page instead of appending to it.
        val successFunc = { data: ArrayList<FeedBackListModel>? ->
            feedList.setValue(data)
        }
        val dismissAction = DismissAction(finishFunc, this)
        val context = AppApplication.appContext
        if (context != null) {
            try {
                // 无网络时直接提示，不发起请求
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    GlobalScope.launch(Dispatchers.Main) {
                        DialogHelper.dismissLoading()
                        showMessage(context, 2, AppApplication.appContext!!.getString(com.app.base.R.string.network_low))
                        // On the offline path only dismissAction runs, so it carries both the
                        // caller's finishFunc and this view model.
                        dismissAction.invoke()
                    }
                    return
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        ApiClientConfig.installInterceptors()
        // No failure callback is given here, so list errors reach only the handlers inside the
        // request layer.
        RequestExecutor.request(FeedbackRequestBuilder(url, "", method, bodyParams, dismissAction, null, successFunc)::configure)

    }

    /**
     * 绑定问题反馈
     *
     * @param binding
     *
     */
    @SuppressLint("SetTextI18n")
    fun bindPage(binding: FeedbackListBinding) {
        // The cast assumes the binding was inflated with an AppCompatActivity context, which is
        // also the lifecycle owner used by the observer below.
        val ctx = binding.root.context as AppCompatActivity
        loadFeedback(true)
        // The first load is started before the observer is registered. Any value set earlier is
        // still delivered when the observer is added.
        feedList.observe(ctx, FunctionObserver(FeedbackListCallback(binding,ctx,this) as (Any?) -> Unit))
        binding.refresh.setOnRefreshListener {
            // A refresh always restarts from page 1. RefreshStopAction is passed as the finish
            // callback that stops the refresh spinner.
            loadFeedback(true,RefreshStopAction(binding))
        }
    }

    /**
     * Feedback回复弹窗
     *
     * @param binding binding
     */
    fun bindReplyDialog(binding: DialogImagePickerBinding, dialog: BottomSheetDialog, fid: String) {
        val ctx = binding.root.context as Activity
        binding.content.addTextChangedListener(InputWatcher(binding))
        // Sending goes through a debounced click, which guards against a double tap posting the
        // same reply twice.
        binding.send.setOnDebouncedClick(SubmitClickAction(binding,ctx,dialog,this,fid))
    }

    /**
     * 提交Feedback回复问题
     *
     * @param ctx         context
     * @param id          feedback ID
     * @param description description
     * @param images      images
     */
    fun replyToFeedback(ctx: Activity, id: String, description: String, images: List<String>?) {
        // The loading dialog is shown before the network check, so the offline branch has to
        // dismiss it itself.
        DialogHelper.showLoading(ctx)
        val url = ApiEndpoints.feedbackCreateUrl()
        val method = RequestConfig.postMethodName

        val bodyParams = RequestParams()
            .put("parent_id", id)
            .put("desc", description)
        // A null list and an empty list are treated the same way, and neither sends "files".
        if (!images.isNullOrEmpty()) {
            bodyParams.put("files", images)
        }
        val successFunc = FeedbackSuccessHandler(ctx)::showSuccess as (Any?) -> Unit
        val headers = bodyParams.copyWithHeader()
        val context = AppApplication.appContext
        if (context != null) {
            try {
                // 无网络时直接提示，不发起请求
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    GlobalScope.launch(Dispatchers.Main) {
                        DialogHelper.dismissLoading()
                        showMessage(context, 2, AppApplication.appContext!!.getString(com.app.base.R.string.network_low))
                        // Unlike submitFeedback, the offline reply path calls no failure callback
                        // and only runs the cache-clearing finish step.
                        CacheClearAction.clearCache()
                    }
                    return
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        ApiClientConfig.installInterceptors()
        RequestExecutor.request(HttpRequestBuilder(url, "", method, headers, CacheClearAction::clearCache, null, successFunc)::configureRequest)

    }

    /**
     * 问题反馈绑定
     *
     * @param binding
     */
    fun bindInputDialog(binding: ActivityFeedbackBinding) {
        val ctx = binding.root.context
        binding.contentEditText.addTextChangedListener(ContentTextWatcher(binding))
        binding.ok.setOnDebouncedClick(SubmitClickListener(binding, ctx, this,  binding)::onSubmitClick)
    }
    fun showQuestionDialog(context: Context, function: (String,Int) -> Unit){
        val inflater = LayoutInflater.from(context)
        val binding = DialogRequestTypeBinding.inflate(inflater)
        // 初始化对话框
        val dialog = BottomSheetDialog(context,com.app.comm.R.style.transparent_dialog)
        //初始化数据
        val adapter = RequestTypeAdapter()
        val list = context.resources.getStringArray(com.followers.likes.ig.R.array.questions).toList()
        adapter.options = list as ArrayList<String>
        binding.recyclerView.adapter = adapter
        val linearLayoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.addItemDecoration(ListDividerDecoration(dpToPx(10f)))
        //添加点击事件
        val clickListener = View.OnClickListener {
            dialog.cancel()
        }
        binding.ok.setOnClickListener(clickListener)
        binding.close.setOnClickListener(clickListener)
        dialog.setContentView(binding.root)
        dialog.show()
        // OK, close, back press and outside tap all cancel the sheet, so the current selection is
        // reported from this listener in every case.
        dialog.setOnCancelListener {
            binding.recyclerView.adapter?.let {
                it as RequestTypeAdapter
                // If nothing was picked, the position stays NO_POSITION (-1) and the caller is not
                // notified.
                if (it.selectedPosition != RecyclerView.NO_POSITION) {
                    function.invoke(it.options[it.selectedPosition], it.selectedPosition)
                }
            }

        }

    }


    /**
     * Runs the success callback on the main thread, then casts data to RspSuccessModel, so T must
     * be that type. A message is shown only when data is null, and an alert wins over a reward.
     * For example, if both alert and reward are set and data is null, only the alert text appears.
     */
    class SuccessResponseHandler<T : Any>(private val data: T, private val successFunc: ((T) -> Unit)?) {
        operator fun invoke() {
            GlobalScope.launch(Dispatchers.Main) {
                successFunc?.invoke(data)
                val rspSuccessModel = data as RspSuccessModel<*>
                if (rspSuccessModel.alert != null && rspSuccessModel.data == null) {
                    showMessage(AppApplication.appContext!!, 1, rspSuccessModel.alert!!.msg)
                } else if (rspSuccessModel.reward != null && rspSuccessModel.data == null) {
                    showMessage(AppApplication.appContext!!, 1, rspSuccessModel.reward!!.msg)
                }
            }

        }

    }

    /**
     * Handles server error models on the main thread. It dismisses loading, then for codes 10101
     * through 10104 logs out from the first live activity, if there is one.
     */
    class ErrorCallback(private val errorFunc: ((Int, String, Throwable?) -> Unit)?, private val config: RequestConfig) : (RspErrorModel) -> Unit {
        override fun invoke(it: RspErrorModel) {
            GlobalScope.launch(Dispatchers.Main) {
                DialogHelper.dismissLoading()
                // 这些错误码需要退出并重新登录
                if (arrayOf(10101, 10102, 10103, 10104).contains(it.code)) {
                    if (!AppApplication.liveActivity.isEmpty()) AppApplication.liveActivity[0].logoutAndRestart()
                }
                // Error details are passed on as an Exception built from errors.toString(), or as
                // null when there are none.
                errorFunc?.invoke(it.code, it.msg, if (it.errors != null) Exception(it.errors.toString()) else null)
                // Publishes the failed request's URL keyed by ApiClientConfig's class after every
                // error, whether or not it forced a logout.
                EventBus.post(ApiClientConfig::class.java, config.url)
            }

        }

    }
    /**
     * Keeps the full generic type so Gson can parse a paged feedback response into
     * RspSuccessModel<PageModel<FeedBackListModel>> despite type erasure.
     */
    class FeedBackPageTypeToken : TypeToken<RspSuccessModel<PageModel<FeedBackListModel>>>()
}
