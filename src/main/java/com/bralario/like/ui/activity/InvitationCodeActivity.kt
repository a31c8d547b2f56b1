/*
 * Lets the user submit an invitation code or skip the step, and leads to the invitation success
 * screen or the main screen. A submit click checks that the field is not empty, shows a loading
 * dialog, checks the network, and then posts the code. On the IO dispatcher, the reply body is
 * first read as an RspErrorModel. A non-zero code goes down the error path, which dismisses the
 * loading dialog and shows the server message. A zero code is read again as an RspSuccessModel and
 * handed to the success callback on the main thread. Both the submit path and the skip path run
 * syncUserInfo before they navigate.
 */
package com.bralario.like.ui.activity

import app.account.LoginViewModel
import androidx.activity.viewModels
import app.network.ApiClientConfig
import app.network.ApiEndpoints
import com.app.base.R as BaseR
import app.activity.AppApplication
import com.app.base.data.RspErrorModel
import com.app.base.data.RspSuccessModel
import com.app.comm.ui.base.BaseActivity
import com.followers.likes.ig.R
import com.google.gson.reflect.TypeToken
import app.ui.binding.ActivityInvitationCodeBinding
import app.helper.launchMainActivity
import app.http.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import network.ActivityNavigator
import network.RequestConfig
import network.StringUtils
import network.RequestExecutor.request
import app.keys.AppSettings
import ui.size.EventBus
import ui.size.JsonParser
import ui.size.NetworkUtils
import app.share.syncUserInfo
import app.util.DialogHelper
import app.util.launchInActivityMain
import app.util.setOnDebouncedClick
import app.util.logoutAndRestart
import app.util.showMessage

class InvitationCodeActivity : BaseActivity() {

    lateinit var binding: ActivityInvitationCodeBinding
    /**
     * Read from the "email" intent extra in setupContent, and null when the extra is absent.
     */
    var email: String? = null
    val viewModel by viewModels<LoginViewModel>()
    var startTime: Long = AppSettings.timeoutSeconds

    override fun getLayoutId(): Int {
        return R.layout.activity_invitation_code
    }

    override fun setupContent() {
        showTitleBar(true, 0)
        email = intent.getStringExtra("email")
        binding = ActivityInvitationCodeBinding.bind(mContentView).apply {
            submit.setOnDebouncedClick {
                val invCode = code.text.toString()
                // An empty field stops the click before the loading dialog opens, so there is
                // nothing to dismiss.
                if (StringUtils.isEmpty(invCode)) {
                    showMessage(this@InvitationCodeActivity, 0, getString(R.string.invitation_code_to1))
                    return@setOnDebouncedClick
                }
                DialogHelper.showLoading(mContext)

                val requestUrl = ApiEndpoints.fillInviteCodeUrl()
                val requestParams: RequestParams? = RequestParams().put("code", invCode)
                // Navigation waits for syncUserInfo and runs only inside its callback.
                val successCallback: ((RspSuccessModel<Any>) -> Unit)? = {
                    this@InvitationCodeActivity.syncUserInfo {
                        ActivityNavigator.startActivity(
                            this@InvitationCodeActivity,
                            InvitationSuccessActivity::class.java
                        )
                    }
                }
                // Only the message is used; the code and the throwable are dropped.
                val errorCallback: ((Int, String?, Throwable?) -> Unit)? = { _, msg, _ ->
                    this@InvitationCodeActivity.launchInActivityMain {
                        showMessage(this@InvitationCodeActivity, 2, msg)
                    }
                }
                val completeCallback: (() -> Unit)? = {}
                val requestMethod = RequestConfig.postMethodName
                // Empty, so the check inside request never sets tag.
                val requestBaseUrl: String? = ""

                // Without a network connection the request is not sent at all
                val context = AppApplication.appContext
                // With no application context the network check is skipped and the request is
                // still sent. An exception thrown by the check is printed and the request also
                // goes ahead.
                if (context != null) {
                    try {
                        if (!NetworkUtils.isNetworkAvailable(context)) {
                            // The offline path shows network_low once directly. It then passes the
                            // same text to errorCallback, which shows it again, and finally runs
                            // the empty completion callback.
                            GlobalScope.launch(Dispatchers.Main) {
                                DialogHelper.dismissLoading()
                                showMessage(
                                    context,
                                    2,
                                    AppApplication.appContext!!.getString(BaseR.string.network_low)
                                )
                                errorCallback?.invoke(
                                    -1,
                                    AppApplication.appContext!!.getString(BaseR.string.network_low),
                                    null
                                )
                                completeCallback?.invoke()
                            }
                            return@setOnDebouncedClick
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Runs before every request this screen sends.
                ApiClientConfig.installInterceptors()
                request {
                    url = requestUrl
                    if (requestBaseUrl != null && requestBaseUrl != "") {
                        tag = requestBaseUrl
                    }
                    method = requestMethod
                    if (requestParams != null) {
                        body = requestParams
                    }
                    // The body arrives as the raw response and is cast to String before it is
                    // parsed.
                    onSuccess = {
                        val json = it as String
                        val errorModelCallback: ((RspErrorModel) -> Unit)? = { errorModel ->
                            GlobalScope.launch(Dispatchers.Main) {
                                DialogHelper.dismissLoading()
                                // These four codes also call logoutAndRestart on the first live
                                // activity, when there is one. errorCallback still runs afterward.
                                if (arrayOf(10101, 10102, 10103, 10104).contains(errorModel.code)) {
                                    if (AppApplication.liveActivity.isNotEmpty()) {
                                        AppApplication.liveActivity[0].logoutAndRestart()
                                    }
                                }
                                errorCallback?.invoke(
                                    errorModel.code,
                                    errorModel.msg,
                                    if (errorModel.errors != null) Exception(errorModel.errors.toString()) else null
                                )
                                // Posts the request url to the event bus under the ApiClientConfig
                                // class key, after every server error handled here.
                                EventBus.post(ApiClientConfig::class.java, this@request.url)
                            }
                        }
                        GlobalScope.launch(Dispatchers.IO) {
                            try {
                                // A non-zero code marks the body as an error response
                                val errorModel = JsonParser.gson.fromJson(json, RspErrorModel::class.java)
                                // For example, a body carrying code 10102 takes this branch and
                                // triggers the logout above. A body with code 0 falls through to
                                // the success parse.
                                if (errorModel.code != 0) {
                                    errorModelCallback?.invoke(errorModel)
                                } else {
                                    try {
                                        // The anonymous TypeToken subclass keeps the generic
                                        // RspSuccessModel<Any> type for Gson.
                                        val type = object : TypeToken<RspSuccessModel<Any>>() {}.type
                                        val successModel =
                                            JsonParser.gson.fromJson<Any>(json, type) as RspSuccessModel<Any>
                                        GlobalScope.launch(Dispatchers.Main) {
                                            // The nested launch puts the success callback on a
                                            // later main-thread dispatch than the outer coroutine.
                                            GlobalScope.launch(Dispatchers.Main) {
                                                successCallback?.invoke(successModel)
                                                // When data is null, alert is checked before reward,
                                                // so at most one of the two messages is shown.
                                                if (successModel.alert != null && successModel.data == null) {
                                                    showMessage(
                                                        AppApplication.appContext!!,
                                                        1,
                                                        successModel.alert!!.msg
                                                    )
                                                } else if (successModel.reward != null && successModel.data == null) {
                                                    showMessage(
                                                        AppApplication.appContext!!,
                                                        1,
                                                        successModel.reward!!.msg
                                                    )
                                                }
                                            }
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        // The error model passed here is the one already parsed,
                                        // whose code is 0, so errorCallback receives code 0.
                                        errorModelCallback?.invoke(errorModel)
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                // If the body cannot be read as an error model, the error is
                                // reported with code -1. Its message is the exception text, or an
                                // empty string when that text is null.
                                errorModelCallback?.invoke(RspErrorModel(e.message ?: "", -1, null))
                            }
                        }
                    }
                    // Transport failures dismiss the loading dialog on the main thread and pass
                    // the code, message and throwable to the error callback.
                    onError = { code, msg, e ->
                        GlobalScope.launch(Dispatchers.Main) {
                            DialogHelper.dismissLoading()
                            if (errorCallback != null) {
                                errorCallback(code, msg, e)
                            } else {
                                val appContext = AppApplication.appContext
                                if (appContext != null) {
                                    DialogHelper.dismissLoading()
                                    showMessage(appContext, 1, appContext.getString(BaseR.string.network_low))
                                }
                            }
                        }
                    }
                    if (completeCallback != null) {
                        // The completion callback is an empty lambda, so onFinish does nothing
                        // here.
                        onFinish = completeCallback
                    }
                }
            }
            skip.setOnDebouncedClick {
                // The main activity is launched with the value that the syncUserInfo callback
                // supplies.
                this@InvitationCodeActivity.syncUserInfo {
                    launchMainActivity(it, mContext)
                }
            }
        }
    }

}
