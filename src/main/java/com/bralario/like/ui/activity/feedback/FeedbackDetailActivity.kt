/*
 * Shows one feedback entry and its replies, and lets the user reply. setupContent binds the
 * layout, fetches the entry for the "id" intent extra, and fetches again whenever a
 * "feedback_detail" message arrives, until onDestroy removes that observer. getFBDetail posts the
 * request, parses the body on an IO coroutine and hands a parsed model to the main thread, where
 * showDetail fills the reply list and wires the reply button. Non-zero codes and unreadable bodies
 * go to handleError. The reply button opens a bottom sheet that the view model binds using the
 * entry's id.
 */
package com.bralario.like.ui.activity.feedback

import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.PhotoAdapter
import app.adapter.ReplyListAdapter
import app.network.ApiEndpoints
import app.network.ApiClientConfig
import app.activity.AppApplication
import com.app.base.data.FeedBackDetailModel
import com.app.base.data.RspErrorModel
import com.app.base.data.RspSuccessModel
import com.app.base.data.db.task.AppDatabase
import com.app.comm.ui.base.BaseActivity
import com.followers.likes.ig.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.reflect.TypeToken
import app.ui.binding.DialogImagePickerBinding
import app.ui.binding.FeedbackDetailBinding
import divider.ListDividerDecoration
import event.MessageBus
import ui.size.EventBus
import ui.size.JsonParser
import ui.size.NetworkUtils
import app.http.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import network.RequestConfig
import network.RequestExecutor
import app.util.DialogHelper
import app.util.GridSpacingItemDecoration
import app.util.dpToPx
import app.util.launchInActivityDefault
import app.util.launchInActivityMain
import app.util.logoutAndRestart
import app.util.setOnDebouncedClick
import app.util.showMessage
import feedback.FeedBackViewModel

class FeedbackDetailActivity : BaseActivity() {
    /**
     * Scoped to this activity; used only to bind the reply dialog.
     */
    private val viewModel: FeedBackViewModel by viewModels()

    override fun getLayoutId() = R.layout.activity_feedbackdetail

    override fun setupContent() {
        showTitleBar(true, 1)
        titleView.text = getString(R.string.details)

        val binding = FeedbackDetailBinding.bind(getContentView())

        getFBDetail(binding)
        // The Int payload is ignored; each message triggers a full refetch into the same binding.
        MessageBus.get().observe<Int>("feedback_detail") {
            getFBDetail(binding)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the observer so later messages no longer refetch into this activity's views.
        MessageBus.get().remove("feedback_detail")
    }

    fun getFBDetail(binding: FeedbackDetailBinding) {
        val url = ApiEndpoints.feedbackDetailUrl()
        // A missing extra sends -1 as the feedback_id.
        val param = RequestParams().put("feedback_id", intent.getIntExtra("id", -1))

        // Renders only when data is present; when data is null, the alert and reward branch below
        // may show a message instead.
        val callback: (RspSuccessModel<FeedBackDetailModel>) -> Unit = { rsp: RspSuccessModel<FeedBackDetailModel> ->
            if (rsp.data != null) showDetail(binding, rsp)
        }
        val context = AppApplication.appContext
        try {
            // When appContext is null the check is skipped and the request goes ahead. When
            // offline, the loading dialog is dismissed, a notice is shown on the main thread, and
            // no request is made.
            if (context != null && !NetworkUtils.isNetworkAvailable(context)) {
                GlobalScope.launch(Dispatchers.Main) {
                    DialogHelper.dismissLoading()
                    val tips = AppApplication.appContext!!.getString(com.app.base.R.string.network_low)
                    showMessage(context!!, 2, tips)
                }
                return
            }
        } catch (e: Exception) {
            // If the connectivity check throws, the trace is printed and the request still
            // proceeds.
            e.printStackTrace()
        }

        // Runs on every fetch, before the request is built.
        ApiClientConfig.installInterceptors()

        RequestExecutor.request {
            this.url = url
            this.method = RequestConfig.postMethodName
            this.body = param
            // Nothing runs on finish, so the loading dialog is dismissed only by the error paths.
            this.onFinish = {}
            // The raw body arrives as a String. Both parse passes run on an IO coroutine, away
            // from the main thread.
            this.onSuccess = { rsp -> val rspStr = rsp as String
                GlobalScope.launch(Dispatchers.IO) {
                    // Every response is first read as the plain envelope. A non-zero code goes to
                    // handleError, and so does a body that cannot be parsed at all, with code -1.
                    val errModel: RspErrorModel
                    try {
                        errModel =
                            JsonParser.gson.fromJson(rspStr, RspErrorModel::class.java)
                        if (errModel.code != 0) {
                            handleError(errModel, this@request)
                            return@launch
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        handleError(RspErrorModel(e.message ?: "", -1, null), this@request)
                        return@launch
                    }

                    // Reaching this point means the envelope parsed with code 0. If the typed
                    // parse fails, that same code-0 envelope is passed to handleError.
                    try {
                        val model: RspSuccessModel<FeedBackDetailModel> = JsonParser.gson.fromJson(
                            rspStr,
                            object : TypeToken<RspSuccessModel<FeedBackDetailModel>>() {}.type
                        )

                        // Two nested main-thread launches, so the callback runs after two
                        // dispatches to the main thread.
                        GlobalScope.launch(Dispatchers.Main) {
                            GlobalScope.launch(Dispatchers.Main) {
                                callback.invoke(model)
                                // A message is shown only when the response carries no data: the
                                // alert's, else the reward's.
                                if (model.alert != null && model.data == null) {
                                    showMessage(AppApplication.appContext!!, 1, model.alert!!.msg)
                                } else if (model.reward != null && model.data == null) {
                                    showRewardToast(model)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        try {
                            e.printStackTrace()
                            handleError(errModel, this@request)
                        } catch (e2: Exception) {
                            e2.printStackTrace()
                        }
                    }
                }
            }
            // The code, message and exception are ignored. Every transport error shows the same
            // network_low notice, and the dismiss call inside the block runs only when appContext
            // is non-null.
            this.onError = { code, msg, e ->
                GlobalScope.launch(Dispatchers.Main) {
                    DialogHelper.dismissLoading()
                    AppApplication.appContext?.let {
                        DialogHelper.dismissLoading()
                        showMessage(it, 1, it.getString(com.app.base.R.string.network_low))
                    }
                }
            }
        }
    }

    /**
     * Switches to the main thread because it is called from the IO coroutine.
     */
    private fun handleError(error: RspErrorModel, request: RequestConfig) {
        GlobalScope.launch(Dispatchers.Main) {
            DialogHelper.dismissLoading()
            // These four codes also send the first live activity back to login. The ApiClientConfig
            // below is posted for every error code.
            if (error.code in listOf(
                    10101,
                    10102,
                    10103,
                    10104
                )
            ) {
                // Only the first entry of liveActivity is sent back to login; with no live
                // activity, nothing happens.
                val activities = AppApplication.liveActivity
                if (activities.isNotEmpty()) {
                    activities[0].logoutAndRestart()
                }
            }
            // Posted with the failing request's url as the payload, keyed by the ApiClientConfig
            // class.
            EventBus.post(ApiClientConfig::class.java, request.url)
        }
    }

    private fun showRewardToast(model: RspSuccessModel<FeedBackDetailModel>) {
        // Called only after reward was checked non-null, but appContext is still asserted here.
        val context = AppApplication.appContext!!
        showMessage(context, 1, model.reward!!.msg)
    }

    private fun showDetail(binding: FeedbackDetailBinding, model: RspSuccessModel<FeedBackDetailModel>) {
        // The list appears only when answers is non-empty and a stored user exists. The database
        // read runs on the default dispatcher, then the view work runs on the main dispatcher.
        if (model.data!!.answers != null && model.data!!.answers!!.isNotEmpty()) {
            launchInActivityDefault {
                val item = AppDatabase.db.userDao().getUserInfo()
                if (item != null) {
                    this@FeedbackDetailActivity.launchInActivityMain {
                        val rv = binding.recyclerView
                        val adapter = ReplyListAdapter(model.data!!.answers!!)
                        // Without a stored avatar, the adapter keeps its own default avatarUrl.
                        item.head_img?.let { adapter.avatarUrl = it }
                        rv.adapter = adapter
                        rv.layoutManager = LinearLayoutManager(getHostActivity())

                        // Each refetch replaces the adapter and layout manager. This guard keeps
                        // the 8.33dp divider from stacking once per fetch.
                        if (rv.itemDecorationCount < 1) {
                            rv.addItemDecoration(ListDividerDecoration(dpToPx(8.33f)))
                        }
                    }
                }
            }
        }
        // Set on every fetch, even with no answers, so a click always uses the latest model.
        binding.reply.setOnDebouncedClick {
            showReplyDialog(model)
        }
    }

    private fun showReplyDialog(model: RspSuccessModel<FeedBackDetailModel>) {
        // A new dialog and binding are built on every click.
        val dialog = BottomSheetDialog(
            getHostActivity(),
            com.app.comm.R.style.transparent_dialog
        )
        val dialogBinding = DialogImagePickerBinding.inflate(android.view.LayoutInflater.from(getHostActivity()))
        dialogBinding.recyclerView.adapter = PhotoAdapter()
        dialogBinding.recyclerView.layoutManager = GridLayoutManager(getHostActivity(), 3)
        // Three columns matching the grid's span count, with spacing 10 and the false flag passed
        // as is.
        dialogBinding.recyclerView.addItemDecoration(GridSpacingItemDecoration(3, 10, false))
        dialogBinding.close.setOnDebouncedClick { dialog.cancel() }
        // Receives the dialog so the view model can act on it, and receives the entry's id as a
        // String. The content view is set only afterwards.
        viewModel.bindReplyDialog(
            dialogBinding,
            dialog,
            model.data!!.id.toString()
        )

        dialog.setContentView(dialogBinding.root)
        // Opens fully expanded instead of at the sheet's collapsed peek height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.show()
    }
}
