/*
 * Runs an email login screen that checks the typed address and asks the server to send a login
 * code, then opens EmailCodeActivity with that address. A tap on the login button goes through
 * local checks, a network check and a POST through RequestExecutor. The reply is parsed off the
 * main thread by parseSendEmailCodeBody. Errors are then routed back to the main thread through
 * handleErrorModel, and a success goes through onSendEmailCodeSuccess. The field lastRequestTime
 * is shared between the click handler and the countdown, so a fresh request is sent only when no
 * countdown is running.
 */
package com.bralario.like.ui.activity

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import app.account.LoginViewModel
import app.share.showToast
import app.http.RequestParams
import app.keys.AppSettings
import app.network.ApiClientConfig
import app.network.ApiEndpoints
import app.ui.binding.DialogForceLogoutBinding
import app.ui.binding.LoginEmailBinding
import app.util.DialogHelper
import app.util.logoutAndRestart
import app.util.setOnDebouncedClick
import app.util.showMessage
import app.activity.AppApplication
import com.app.base.data.RspErrorModel
import com.app.base.data.RspSuccessModel
import com.app.comm.ui.base.BaseActivity
import com.followers.likes.ig.R
import com.google.gson.reflect.TypeToken
import divider.AppDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import network.ActivityNavigator
import network.RequestConfig
import network.StringUtils
import network.RequestExecutor
import ui.size.EventBus
import ui.size.JsonParser
import ui.size.NetworkUtils

class LoginEmailActivity : BaseActivity(), View.OnClickListener {
    val viewModel: LoginViewModel by viewModels()
    lateinit var binding: LoginEmailBinding
    /**
     * Holds the countdown value while a code resend wait is running. It equals
     * AppSettings.timeoutSeconds only when idle, so any other value means a code was sent
     * recently.
     */
    var lastRequestTime: Long = AppSettings.timeoutSeconds


    override fun getLayoutId(): Int {
        return R.layout.activity_login_email
    }

    override fun setupContent() {
        showTitleBar(true, 0)
        binding = LoginEmailBinding.bind(mContentView)
        arrayListOf(
            binding.loginButton,
            binding.privacyPolicy
        ).forEach {
            it.setOnClickListener(this)
        }
        // Any stored token is cleared each time this screen builds its content, so later requests
        // start without one.
        AppSettings.token = null
        binding.loginButton.setOnDebouncedClick {

            val email = binding.emailInput.text.toString()
            if (StringUtils.isEmpty(email)) {
                showMessage(this@LoginEmailActivity, 2, getString(R.string.login_tip1))
                return@setOnDebouncedClick
            }
            if (!StringUtils.isValidEmail(email)) {
                showMessage(this@LoginEmailActivity, 2, getString(com.app.comm.R.string.check_your_email2))
                return@setOnDebouncedClick
            }
            // With timeoutSeconds at 60, a tick that has set lastRequestTime to 45 means a code
            // was already sent. The tap then opens the code screen directly instead of requesting
            // another code.
            if (lastRequestTime != AppSettings.timeoutSeconds) {
                ActivityNavigator.startActivity(
                    this@LoginEmailActivity, EmailCodeActivity::class.java, arrayOf(
                        Pair("email", email)
                    )
                )
                return@setOnDebouncedClick
            }
            // The loading dialog opened here must be dismissed on every outcome: by onFinish, by
            // the request error path, by handleErrorModel, or by onNetworkUnavailable.
            DialogHelper.showLoading(mContext)
            val loginUrl = ApiEndpoints.loginCodeUrl()

            val params = RequestParams()
                .put("email", email)

            // A success only shows the code screen for the given email. A server or parse error
            // reaches the user through showToast with the code and message.
            val onSuccess: (RspSuccessModel<Any>) -> Unit = { onSendEmailCodeSuccess(email) }
            val onError: (Int, String?, Throwable?) -> Unit = { code, msg, e ->
                this@LoginEmailActivity.showToast(code, msg)
            }
            val onFinish: () -> Unit = { DialogHelper.dismissLoading() }

            val postMethod = RequestConfig.postMethodName

            // 无网络时直接回调错误，不发请求
            val context = AppApplication.appContext
            // If appContext is null, or the availability check throws, the request is still sent.
            // Only a check that positively reports no network stops it.
            if (context != null) {
                try {
                    if (!NetworkUtils.isNetworkAvailable(context)) {
                        GlobalScope.launch(Dispatchers.Main) {
                            onNetworkUnavailable(context, onError, onFinish)
                        }
                        return@setOnDebouncedClick
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            ApiClientConfig.installInterceptors()

            RequestExecutor.request {
                this.url = loginUrl
                this.method = postMethod
                this.body = params
                // The response is cast to String, so a non-string response throws here. Parsing
                // runs on an IO coroutine, and the callbacks inside parseSendEmailCodeBody move
                // back to Main themselves.
                this.onSuccess = { response ->
                    val body = response as String
                    val onErrorModel: (RspErrorModel) -> Unit = { model ->
                        handleErrorModel(model, onError, this@request)
                    }
                    GlobalScope.launch(Dispatchers.IO) {
                        parseSendEmailCodeBody(body, onErrorModel, onSuccess)
                    }
                }
                // Transport errors are switched to Main, because showToast and the dialog must run
                // on the UI thread.
                this.onError = { code, msg, e ->
                    GlobalScope.launch(Dispatchers.Main) {
                        DialogHelper.dismissLoading()
                        onError(code, msg, e)
                    }
                }
                this.onFinish = onFinish
            }
        }

        if (intent.hasExtra("logout")) {
            // The force-logout notice belongs to this login screen, the one that stays open.
            val activity = this@LoginEmailActivity

            val rootBinding = DialogForceLogoutBinding.inflate(LayoutInflater.from(activity))
            val view = rootBinding.getRoot()

            val dialog: AppDialog = DialogHelper.createDialog(activity, view)
            rootBinding.cancelButton.setOnClickListener(View.OnClickListener { v: View? ->
                dialog.cancel()
            })

            dialog.setOnCancelListener(DialogInterface.OnCancelListener { dialog1: DialogInterface? ->
                dialog.cancel()
            })
        }

        // The field is prefilled with the saved user name only when the intent carries no "type"
        // extra.
        if (!intent.hasExtra("type")) {
            if (!StringUtils.isEmpty(AppSettings.userName)) {
                val email: String = AppSettings.userName!!
                binding.emailInput.setText(email)
            }
        }
        binding.emailInput.setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View?, b: Boolean) {
                val editText = binding.emailInput.getText()
                // A warning is shown only when focus is lost (b false) with an invalid address.
                // The selected state marks the field as invalid and is cleared once the address is
                // valid or the field regains focus.
                if (!StringUtils.isValidEmail(editText?.toString()) && !b) {
                    showMessage(
                        this@LoginEmailActivity,
                        2,
                        this@LoginEmailActivity.getString(com.app.comm.R.string.check_your_email2)
                    )
                    binding.emailInput.setSelected(true)
                } else {
                    binding.emailInput.setSelected(false)
                }
            }
        })
        // Back from this screen closes every activity through finishAll, instead of just popping
        // this one.
        onBackPressedDispatcher.addCallback {
            (application as AppApplication).finishAll()
        }
    }
    private fun onSendEmailCodeSuccess(email: String) {
        val settings = AppSettings
        // The countdown starts from the current lastRequestTime, normally the full timeoutSeconds.
        // Each tick writes the remaining value to both the field and the send button. The finish
        // callback restores the idle value, which again lets the click handler send a real
        // request.
        settings.startCountdown(
            lastRequestTime,
            onTick = { lastRequestTime = it
            binding.sendButton.setText(lastRequestTime.toString())} ,

            onFinish = { lastRequestTime = settings.timeoutSeconds
            binding.sendButton.setText("")
            }
        )

        ActivityNavigator.startActivity(
            this,
            EmailCodeActivity::class.java,
            arrayOf(Pair("email", email))
        )

        // The "email sent" message is shown after the navigation call, so it appears over the code
        // screen.
        showMessage(this, 0, getString(com.app.comm.R.string.send_email_tip))
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.privacy_policy -> ActivityNavigator.startActivity(
                this, AppWebActivity::class.java,
                arrayOf(
                    Pair("url", AppSettings.link)
                )
            )
        }
    }

    /**
     * Used instead of a request when no network is found. It takes the same steps the request
     * would take on failure: dismiss loading, report code -1 through onError, then call onFinish.
     */
    private fun onNetworkUnavailable(
        context: Context,
        onError: (Int, String?, Throwable?) -> Unit,
        onFinish: () -> Unit
    ) {
        DialogHelper.dismissLoading()
        showMessage(context, 2, AppApplication.appContext!!.getString(com.app.base.R.string.network_low))
        onError(-1, AppApplication.appContext!!.getString(com.app.base.R.string.network_low), null)
        onFinish()
    }

    /**
     * Called on an IO coroutine. The body is parsed twice: once as RspErrorModel for the code and
     * once as RspSuccessModel for data, alert and reward.
     */
    private fun parseSendEmailCodeBody(
        body: String,
        onErrorModel: (RspErrorModel) -> Unit,
        onSuccess: (RspSuccessModel<Any>) -> Unit
    ) {
        // The body is first read as an error envelope; only code 0 continues to the success parse.
        // If the body is not valid JSON, it is logged and reported to onErrorModel with code -1.
        val errorModel = try {
            val model = JsonParser.gson.fromJson(body, RspErrorModel::class.java)
            if (model.code != 0) {
                onErrorModel(model)
                return
            }
            model
        } catch (e: Exception) {
            e.printStackTrace()
            onErrorModel(RspErrorModel(e.message ?: "", -1, null))
            return
        }

        // 解析成功响应
        try {
            val type = object : TypeToken<RspSuccessModel<Any>>() {}.getType()
            val successModel = JsonParser.gson.fromJson<Any>(body, type) as RspSuccessModel<Any>
            GlobalScope.launch(Dispatchers.Main) {
                // onSuccess and the messages below run on Main, because they touch views and start
                // an activity.
                GlobalScope.launch(Dispatchers.Main) {
                    onSuccess(successModel)
                    // Alert and reward messages are shown only when data is null. If both are
                    // present, only the alert is shown.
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
            try {
                e.printStackTrace()
                // 成功响应解析失败时按错误响应处理
                onErrorModel(errorModel)
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        }
    }

    /**
     * Runs on Main. A body such as code 10102 first dismisses loading and then triggers
     * logoutAndRestart on the first live activity, if there is one. It still reports the error
     * afterwards.
     */
    private fun handleErrorModel(
        model: RspErrorModel,
        onError: (Int, String?, Throwable?) -> Unit,
        request: RequestConfig
    ) {
        GlobalScope.launch(Dispatchers.Main) {
            DialogHelper.dismissLoading()
            // 检查是否需要登出
            val shouldLogout: Boolean =
                (model.code == 10101) || (model.code == 10102) || (model.code == 10103) || (model.code == 10104)
            if (shouldLogout) {
                if (AppApplication.liveActivity.isNotEmpty()) {
                    (AppApplication.liveActivity[0] as Context).logoutAndRestart(
                    )
                }
            }
            // The errors field, when present, is wrapped as an Exception whose message is its
            // toString form.
            onError(
                model.code,
                model.msg,
                if (model.errors != null) Exception(model.errors.toString()) else null
            )
            // An EventBus message is posted on every path through this method, with
            // ApiClientConfig's class and the URL of the failed request.
            EventBus.post(
                ApiClientConfig::class.java,
                request.url
            )
        }
    }

}
