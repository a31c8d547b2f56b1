/*
 * Checks the login form fields passed in as a positional list, then posts either an email-and-code
 * or an email-and-password login and routes the server reply. Both branches have the same shape:
 * an offline check that can return early, interceptor setup, then a request whose success handler
 * parses the body on the IO dispatcher. It first reads the body as an error envelope and, when its
 * code is 0, as a user envelope. Error codes, parse failures and transport errors all reach one
 * callback that shows a message on the main thread. A good reply stores the user and hands its
 * registering flag to the caller.
 */
package app.account

import android.app.Activity
import android.widget.EditText
import androidx.lifecycle.ViewModel
import app.network.ApiClientConfig
import app.network.ApiEndpoints
import app.activity.AppApplication
import com.app.base.data.RspErrorModel
import com.app.base.data.RspSuccessModel
import com.app.base.data.db.task.UserModel
import com.app.base.data.db.task.save
import com.app.comm.R
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import network.RequestConfig
import network.StringUtils
import network.RequestExecutor.request
import app.http.RequestParams
import app.keys.AppSettings
import ui.size.EventBus
import ui.size.JsonParser
import ui.size.NetworkUtils
import app.util.DialogHelper
import app.util.logoutAndRestart
import app.util.launchInViewModelMain
import app.util.showMessage
import java.lang.reflect.Type

/**
 * Holds no state of its own; all work goes through login and the app-wide singletons it reads.
 */
class LoginViewModel : ViewModel() {

    /**
     * binding is read by position: 0 is the email String, 1 the password EditText, 2 the email
     * TextInputLayout, 3 the password TextInputLayout and 4 the code EditText. Entries 1 through 4
     * may be null. A null entry at 3 selects the code branch, so a code-login caller must pass a
     * non-null EditText at 4 or code!! below throws. onSuccess receives the user's registering
     * flag.
     */
    fun login(binding: ArrayList<Any?>, onSuccess: (type: Boolean) -> Unit) {
        // Needs at least one live activity; it is used only for string lookups in the checks and
        // for the message callback.
        val contexts = AppApplication.liveActivity[0] as Activity
        val type = binding[0] as String
        // Null when no password EditText is passed, which also skips the password check below.
        val password = (binding[1] as EditText?)?.text?.toString()
        val emailInputLayout = binding[2] as TextInputLayout?
        val passwordInputLayout = binding[3] as TextInputLayout?
        val code = (binding[4] as EditText?)?.text?.toString()
        // Checks run in order and stop at the first failure: blank email, then blank password,
        // then blank code. A null field is not checked, so only the fields the form passes in are
        // validated; for example, email "  " trims to empty and sets the email layout's error.
        if (StringUtils.isEmpty(type.trim().toString())) {
            emailInputLayout?.error = contexts.getString(R.string.login_tip1)
            // Each failed check dismisses the loading dialog and sends no request, so onSuccess is
            // not called.
            DialogHelper.dismissLoading()
        } else if (password != null && StringUtils.isEmpty(password.trim().toString())) {
            passwordInputLayout?.error = contexts.getString(R.string.login_tip2)
            DialogHelper.dismissLoading()
        } else if (code != null && StringUtils.isEmpty(code.trim().toString())) {
            (binding[4] as EditText?)?.error = contexts.getString(R.string.login_tip4)
            DialogHelper.dismissLoading()
        } else {
            // Code and throwable are ignored; a null msg shows nothing.
            val callback: (Int, String?, Throwable?) -> Unit = { _, msg, _ ->
                launchInViewModelMain { showMessage(contexts, 0, msg) }
            }

            val tag = ""

            // With no password layout the form is in code mode, and the email and typed code go to
            // the verify-code endpoint.
            if (passwordInputLayout == null) { //验证码模式
                val url: String = ApiEndpoints.loginVerifyCodeUrl()

                val requestParams = RequestParams()
                requestParams.put("email", type)
                requestParams.put("code", code!!)

                // Runs on the main thread after a code-0 reply: stores the email as userName,
                // saves the user and passes its registering flag on; data and registering must be
                // non-null, or the !! throws.
                val onLoginSuccess = { rsp: RspSuccessModel<UserModel> ->
                    AppSettings.userName = type
                    rsp.data!!.save()
                    onSuccess.invoke(rsp.data!!.registering!!)
                }
                // Serves as the request's finish hook and as the last step of the offline path; it
                // only dismisses the loading dialog on the main thread.
                val onStart: () -> Unit = {
                    launchInViewModelMain {
                        DialogHelper.dismissLoading()
                    }
                }

                val method = RequestConfig.postMethodName
                val context = AppApplication.appContext
                // A null app context skips the offline check, so the request is sent anyway; an
                // exception from the check is printed and also lets the request go on.
                if (context != null) {
                    try {
                        // without a connection the request is not sent
                        if (!NetworkUtils.isNetworkAvailable(context)) {
                            // When offline, the dialog is dismissed, the message shown and the
                            // callback given -1 before returning, so request is never called.
                            GlobalScope.launch(Dispatchers.Main) {
                                DialogHelper.dismissLoading()
                                showMessage(
                                    context, 2,
                                    AppApplication.appContext!!.getString(com.app.base.R.string.network_low)
                                )
                                callback(-1, AppApplication.appContext!!.getString(com.app.base.R.string.network_low), null)
                                onStart()
                            }
                            return
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Interceptors are installed before each login request, in both branches.
                ApiClientConfig.installInterceptors()
                request {
                    this.url = url
                    if (tag != null && tag != "") {
                        this.tag = tag
                    }
                    this.method = method
                    this.body = requestParams
                    // The body arrives untyped and is cast to String; parsing then moves to the IO
                    // dispatcher so the callback thread does no JSON work.
                    this.onSuccess = { it as String
                        GlobalScope.launch(Dispatchers.IO) {
                            try {
                                // Each reply is first read as an error envelope, and only its code
                                // picks the path: a non-zero code goes to errorResponse, while
                                // code 0 goes on to the user parse.
                                val errorModel = JsonParser.gson.fromJson(it, RspErrorModel::class.java)
                                // Local helper so that a non-zero code and a failed user parse
                                // share one main-thread error path.
                                fun errorResponse(rspErrorModel: RspErrorModel) {
                                    GlobalScope.launch(Dispatchers.Main) {
                                        DialogHelper.dismissLoading()
                                        // A code in this fixed set of four also logs out and
                                        // restarts the first live activity before the callback
                                        // runs; other codes only reach the callback.
                                        if (listOf(10101, 10102, 10103, 10104).contains(rspErrorModel.code)) {
                                            if (AppApplication.liveActivity.isNotEmpty()) {
                                                val activity = AppApplication.liveActivity[0]
                                                activity.logoutAndRestart()
                                            }
                                        }
                                        // Server errors, when present, are wrapped as an
                                        // Exception's message; callback ignores that argument, so
                                        // only msg reaches the screen.
                                        callback.invoke(
                                            rspErrorModel.code,
                                            rspErrorModel.msg,
                                            if (rspErrorModel.errors != null) Exception(rspErrorModel.errors.toString()) else null
                                        )
                                        // Posts the request url under the ApiClientConfig class
                                        // key after the callback has run.
                                        EventBus.post(
                                            ApiClientConfig::class.java,
                                            this@request.url
                                        )
                                    }
                                }
                                if (errorModel.code != 0) {
                                    errorResponse(errorModel)
                                } else {
                                    try {
                                        // The TypeToken keeps the UserModel type argument, so Gson
                                        // builds a typed data object instead of a generic map.
                                        val type: Type = object : TypeToken<RspSuccessModel<UserModel>>() {}.type
                                        // A null parse result becomes an exception, so the catch
                                        // below routes it to errorResponse with the error
                                        // envelope, whose code is 0 on this path.
                                        val rsp: RspSuccessModel<UserModel> = JsonParser.gson.fromJson(it, type)
                                            ?: throw NullPointerException("null cannot be cast to non-null type com.app.base.data.RspSuccessModel<com.app.base.data.db.task.UserModel>")
                                        GlobalScope.launch(Dispatchers.Main) {
                                            GlobalScope.launch(Dispatchers.Main) {
                                                onLoginSuccess(rsp)
                                                if (null != rsp.alert && null == rsp.data) {
                                                    showMessage(AppApplication.appContext!!, 1, rsp.alert!!.msg)
                                                } else if (null != rsp.reward && null == rsp.data) {
                                                    showMessage(AppApplication.appContext!!, 1, rsp.reward!!.msg)
                                                }
                                            }
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        // A code-0 reply that does not fit the user shape still
                                        // ends in the error callback, so the caller gets msg
                                        // instead of a silent stop.
                                        errorResponse(errorModel)
                                    }
                                }
                            } catch (e: Exception) {
                                // A body that is not JSON goes to the transport error path with
                                // code -1.
                                e.printStackTrace()
                                this@request.onError(-1, e.message, e)
                            }
                        }
                    }
                    // Transport failures reported by request arrive here with their own code and
                    // message and are shown through callback on the main thread.
                    this.onError = { code2, msg2, exp ->
                        GlobalScope.launch(Dispatchers.Main) {
                            DialogHelper.dismissLoading()
                            callback.invoke(code2, msg2, exp)
                        }
                    }
                    // The finish hook dismisses the loading dialog, which covers the success path,
                    // where nothing else dismisses it.
                    this.onFinish = onStart
                }
            } else {
                // Password mode follows the same flow as the code branch, but email and password
                // go to the login endpoint.
                val url: String = ApiEndpoints.loginUrl()

                val requestParams = RequestParams()
                requestParams.put("email", type)
                // password is null here when binding[1] was null; the check above rejects only a
                // blank value, not a missing one.
                requestParams.put("password", password)

                // Same handler as in the code branch, so the stored userName is the typed email in
                // both modes.
                val onLoginSuccess = { rsp: RspSuccessModel<UserModel> ->
                    AppSettings.userName = type
                    rsp.data!!.save()
                    onSuccess.invoke(rsp.data!!.registering!!)
                }
                val onStart: () -> Unit = {
                    launchInViewModelMain {
                        DialogHelper.dismissLoading()
                    }
                }

                val method = RequestConfig.postMethodName
                val context = AppApplication.appContext
                if (context != null) {
                    try {
                        // without a connection the request is not sent
                        if (!NetworkUtils.isNetworkAvailable(context)) {
                            // Offline: the network message is shown as kind 2, then callback shows
                            // it again as kind 0, and onStart dismisses a second time; return
                            // leaves login without sending anything.
                            GlobalScope.launch(Dispatchers.Main) {
                                DialogHelper.dismissLoading()
                                showMessage(
                                    context, 2,
                                    AppApplication.appContext!!.getString(com.app.base.R.string.network_low)
                                )
                                callback(-1, AppApplication.appContext!!.getString(com.app.base.R.string.network_low), null)
                                onStart()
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
                    if (tag != null && tag != "") {
                        this.tag = tag
                    }
                    this.method = method
                    this.body = requestParams
                    this.onSuccess = { it as String
                        GlobalScope.launch(Dispatchers.IO) {
                            try {
                                // Example: a body with code 0 and a user object takes the success
                                // parse, while a body that is not JSON throws here and reaches
                                // onError with -1.
                                val errorModel = JsonParser.gson.fromJson(it, RspErrorModel::class.java)
                                fun errorResponse(rspErrorModel: RspErrorModel) {
                                    GlobalScope.launch(Dispatchers.Main) {
                                        DialogHelper.dismissLoading()
                                        // The same four codes as in the code branch trigger logout
                                        // and restart; the set is repeated, so a change to it must
                                        // be made in both branches.
                                        if (listOf(10101, 10102, 10103, 10104).contains(rspErrorModel.code)) {
                                            if (AppApplication.liveActivity.isNotEmpty()) {
                                                val activity = AppApplication.liveActivity[0]
                                                activity.logoutAndRestart()
                                            }
                                        }
                                        callback.invoke(
                                            rspErrorModel.code,
                                            rspErrorModel.msg,
                                            if (rspErrorModel.errors != null) Exception(rspErrorModel.errors.toString()) else null
                                        )
                                        EventBus.post(
                                            ApiClientConfig::class.java,
                                            this@request.url
                                        )
                                    }
                                }
                                if (errorModel.code != 0) {
                                    errorResponse(errorModel)
                                } else {
                                    try {
                                        val type: Type = object : TypeToken<RspSuccessModel<UserModel>>() {}.type
                                        val rsp: RspSuccessModel<UserModel> = JsonParser.gson.fromJson(it, type)
                                            ?: throw NullPointerException("null cannot be cast to non-null type com.app.base.data.RspSuccessModel<com.app.base.data.db.task.UserModel>")
                                        GlobalScope.launch(Dispatchers.Main) {
                                            GlobalScope.launch(Dispatchers.Main) {
                                                onLoginSuccess(rsp)
                                                if (null != rsp.alert && null == rsp.data) {
                                                    showMessage(AppApplication.appContext!!, 1, rsp.alert!!.msg)
                                                } else if (null != rsp.reward && null == rsp.data) {
                                                    showMessage(AppApplication.appContext!!, 1, rsp.reward!!.msg)
                                                }
                                            }
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        // Falls back to the error envelope parsed above, whose
                                        // code is 0 on this path, so callback receives 0 and the
                                        // server msg.
                                        errorResponse(errorModel)
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                // Failures to parse the error envelope itself end here with code
                                // -1 and the exception's message.
                                this@request.onError(-1, e.message, e)
                            }
                        }
                    }
                    // Transport errors: the dialog is dismissed and callback runs, both on the
                    // main thread, with the request's own code.
                    this.onError = { code2, msg2, exp ->
                        GlobalScope.launch(Dispatchers.Main) {
                            DialogHelper.dismissLoading()
                            callback.invoke(code2, msg2, exp)
                        }
                    }
                    // Finish hook as in the code branch; on success this is the only dismissal of
                    // the loading dialog.
                    this.onFinish = onStart
                }
            }
        }
    }

}
