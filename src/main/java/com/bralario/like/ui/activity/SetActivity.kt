/*
 * Runs a settings screen with rows for account deletion, logout and language choice. setupContent
 * binds the layout, sends row clicks to onClick and watches the stored user to show or hide the
 * email-verification row. Each confirmation dialog's ok press builds its own POST inline, in the
 * same order each time: a network check, interceptor setup, then a request. Its String response is
 * parsed on Dispatchers.IO and handed back to callbacks on Dispatchers.Main. Deletion takes two
 * stages: a press sends the request only once the typed text matches delete_enter, and any other
 * press reveals the text field. Logout also unsubscribes the user's Firebase topic.
 */
package com.bralario.like.ui.activity

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import com.app.base.data.RspErrorModel
import com.app.base.data.RspSuccessModel
import com.app.base.data.db.task.AppDatabase
import com.app.comm.ui.base.BaseActivity
import com.followers.likes.ig.R
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.reflect.TypeToken
import app.ui.binding.ActivitySetBinding
import app.ui.binding.DeleteAccountDialogBinding
import app.ui.binding.LogoutDialogBinding
import app.activity.AppApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import ui.size.EventBus
import ui.size.JsonParser
import ui.size.KeyboardUtils
import ui.size.NetworkUtils
import app.network.ApiClientConfig
import app.network.ApiEndpoints
import app.keys.AppSettings
import app.util.DialogHelper
import app.util.launchInActivityMain
import app.util.setOnDebouncedClick
import app.util.showMessage
import app.util.logoutAndRestart
import network.RequestConfig
import network.RequestExecutor.request
import network.openActivity
import app.share.showToast
import app.http.RequestParams
import app.http.AppContext

/**
 * onClick acts on only three view ids: cancel_user, login_out and language. A click from a view
 * with any other id matches no branch and does nothing.
 */
class SetActivity : BaseActivity(), View.OnClickListener {

    /**
     * Assigned at the end of setupContent. Reading it before that throws
     * UninitializedPropertyAccessException, because it is lateinit.
     */
    lateinit var binding: ActivitySetBinding

    /**
     * ActivitySetBinding.bind in setupContent requires mContentView to hold the views of this
     * layout.
     */
    override fun getLayoutId(): Int = R.layout.activity_set

    override fun onClick(p0: View?) {
        // The !! throws if onClick is called with a null view. Views that invoke this listener
        // always pass themselves.
        when (p0!!.id) {
            R.id.cancel_user -> {
                // A new binding and dialog are made on each row click, so the two-stage prompt
                // starts over every time the dialog is opened.
                val dialogBinding = DeleteAccountDialogBinding.inflate(LayoutInflater.from(activity))
                val dialog = DialogHelper.createDialog(activity as Activity, dialogBinding.root)
                // A press sends the request only when the field's text equals the delete_enter
                // string exactly, with case and spaces counting. Every other press runs the else
                // branch, which turns the dialog into its typed-confirmation form.
                dialogBinding.ok.setOnDebouncedClick {
                    if (dialogBinding.code.text.toString() == resources.getString(R.string.delete_enter)) {
                        val url = ApiEndpoints.userDeleteUrl()
                        // Runs on Main after a code-0 response parses. It clears stored user data
                        // and closes the dialog with dismiss, which does not fire the
                        // OnCancelListener set below, then calls logoutAndRestart(false).
                        val onSuccess: ((RspSuccessModel<Any>) -> Unit)? = {
                            AppContext.getInstance().clearUserData()
                            dialog.dismiss()
                            activity.logoutAndRestart(false)
                        }
                        // Used for server errors, transport errors and the no-network case. It
                        // shows a toast built from the code and message; the throwable is ignored.
                        val onFailure: ((Int, String?, Throwable?) -> Unit)? = { code, msg, e ->
                            activity.showToast(code, msg)
                        }
                        // Non-null, so it is assigned to the request body below and replaces
                        // anything set from body. The request is therefore sent with an empty
                        // RequestParams.
                        val params: RequestParams? = RequestParams()
                        // Empty callback. It is called in the no-network case and becomes the
                        // request's onFinish, so it takes part only to keep the shape shared with
                        // the logout path.
                        val onComplete: (() -> Unit)? = {}
                        // An empty body fails the check below, so the keyed body built from it is
                        // never set.
                        val body: String? = ""
                        val method = RequestConfig.postMethodName
                        // When appContext is null the whole network check is skipped and the
                        // request is still sent.
                        val context = AppApplication.appContext
                        // The label lets return@request leave only this block. Nothing follows it
                        // in the delete path, so skipping the request ends the click handler.
                        run request@{
                            if (context != null) {
                                try {
                                    // Without a network connection the request is skipped and the failure reported
                                    if (!NetworkUtils.isNetworkAvailable(context)) {
                                        // The launch moves to Main because showMessage and
                                        // onFailure touch the UI. GlobalScope is not cancelled
                                        // when this activity finishes.
                                        GlobalScope.launch(Dispatchers.Main) {
                                            DialogHelper.dismissLoading()
                                            showMessage(context, 
                                                2,
                                                AppApplication.appContext!!.getString(com.app.base.R.string.network_low)
                                            )
                                            if (onFailure != null) {
                                                // With no network the user sees two messages here:
                                                // the showMessage above and the toast from
                                                // onFailure, which carries code -1 and the
                                                // network_low text.
                                                onFailure(
                                                    -1,
                                                    AppApplication.appContext!!.getString(com.app.base.R.string.network_low),
                                                    null
                                                )
                                            }
                                            if (onComplete != null) {
                                                onComplete()
                                            }
                                        }
                                        return@request
                                    }
                                } catch (e: Exception) {
                                    // An exception from the availability check is only printed.
                                    // Control then falls through to the request, because only
                                    // return@request skips it.
                                    e.printStackTrace()
                                }
                            }
                            // The client config must be initialized before request builds the
                            // request.
                            ApiClientConfig.installInterceptors()
                            // The lambda configures the receiver of request. Property assignments
                            // run in order, so a later assignment to the same property wins.
                            request {
                                this.url = url
                                if (body != null && body != "") {
                                    // Wraps body under AppContext.key. When params is non-null,
                                    // the assignment below overwrites this.
                                    this.body = RequestParams().put(AppContext.key, body)
                                }
                                this.method = method
                                if (params != null) {
                                    this.body = params
                                }
                                // The response arrives as Any and is cast to String. A non-String
                                // value throws ClassCastException here, before any parsing is
                                // launched.
                                this.onSuccess = {
                                    val response = it as String
                                    val errorHandler: ((RspErrorModel) -> Unit)? = { errorModel ->
                                        GlobalScope.launch(Dispatchers.Main) {
                                            // Every server-error outcome closes the loading dialog
                                            // first, including the fallback errors built after a
                                            // parse failure.
                                            DialogHelper.dismissLoading()
                                            // These codes send the user back to the login screen
                                            if (arrayOf(10101, 10102, 10103, 10104).contains(errorModel.code)) {
                                                // Only the first registered live activity is sent to
                                                // login. With an empty list nothing restarts, but
                                                // onFailure still runs.
                                                if (AppApplication.liveActivity.isNotEmpty()) {
                                                    // Called with default arguments here, while the
                                                    // dialogs' success callbacks pass false.
                                                    AppApplication.liveActivity[0].logoutAndRestart()
                                                }
                                            }
                                            if (onFailure != null) {
                                                // The errors payload, when present, reaches
                                                // onFailure only as an Exception whose message is
                                                // its toString text.
                                                onFailure(
                                                    errorModel.code,
                                                    errorModel.msg,
                                                    if (errorModel.errors != null) Exception(errorModel.errors.toString()) else null
                                                )
                                            }
                                            // The call is logged as failed only on this
                                            // server-error path. The success and transport-error
                                            // paths do not log it here.
                                            EventBus.post(ApiClientConfig::class.java, this@request.url)
                                        }
                                    }
                                    GlobalScope.launch(Dispatchers.IO) {
                                        try {
                                            // Every response is first read as RspErrorModel, and
                                            // code 0 means success. Gson returns null for an empty
                                            // body, so reading code then throws into the outer
                                            // catch, which hands errorHandler code -1.
                                            val errorModel = JsonParser.gson.fromJson(response, RspErrorModel::class.java)
                                            // Any nonzero code, negative ones included, goes to
                                            // errorHandler. The success model is never parsed in
                                            // that case.
                                            if (errorModel.code != 0) {
                                                if (errorHandler != null) {
                                                    errorHandler(errorModel)
                                                }
                                            } else {
                                                try {
                                                    // The anonymous TypeToken subclass keeps the generic
                                                    // type at runtime. Gson then fills data as Any,
                                                    // which means maps, lists, Doubles or strings, not a
                                                    // typed model.
                                                    val type = object : TypeToken<RspSuccessModel<Any>>() {}.type
                                                    val successModel =
                                                        JsonParser.gson.fromJson<Any>(response, type) as RspSuccessModel<Any>
                                                    // The inner launch is dispatched from inside the
                                                    // outer one, so onSuccess and the message run on
                                                    // Main one dispatch cycle later.
                                                    GlobalScope.launch(Dispatchers.Main) {
                                                        GlobalScope.launch(Dispatchers.Main) {
                                                            if (onSuccess != null) {
                                                                // onSuccess runs before the alert or reward message.
                                                                // For deletion the message is shown after
                                                                // logoutAndRestart has been called, using the
                                                                // application context rather than this activity.
                                                                onSuccess(successModel)
                                                            }
                                                            // A message appears only when data is null:
                                                            // alert's msg when alert is set, else reward's.
                                                            if (successModel.alert != null && successModel.data == null) {
                                                                showMessage(AppApplication.appContext!!, 1, successModel.alert!!.msg)
                                                            } else if (successModel.reward != null && successModel.data == null) {
                                                                showMessage(AppApplication.appContext!!, 1, successModel.reward!!.msg)
                                                            }
                                                        }
                                                    }
                                                } catch (e: Exception) {
                                                    // A body that passed the code-0 check but fails to
                                                    // parse as RspSuccessModel lands here. The error
                                                    // model passed on still has code 0, so onFailure
                                                    // receives code 0, which is not one of the logout
                                                    // codes.
                                                    e.printStackTrace()
                                                    if (errorHandler != null) {
                                                        errorHandler(errorModel)
                                                    }
                                                }
                                            }
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                            // For example, an empty response makes errorModel
                                            // null, and reading code throws a
                                            // NullPointerException. onFailure then gets code -1
                                            // and that exception's message.
                                            errorHandler?.invoke(RspErrorModel(e.message ?: "", -1, null))
                                        }
                                    }
                                }
                                // Transport-level failures come here instead of onSuccess. Since
                                // onFailure is set in this path, only its toast is shown and the
                                // network_low fallback below is not used.
                                this.onError = { code: Int, msg: String?, e: Throwable? ->
                                    GlobalScope.launch(Dispatchers.Main) {
                                        DialogHelper.dismissLoading()
                                        if (onFailure != null) {
                                            onFailure(code, msg, e)
                                        } else {
                                            val appContext = AppApplication.appContext
                                            if (appContext != null) {
                                                DialogHelper.dismissLoading()
                                                showMessage(appContext, 
                                                    1,
                                                    appContext.getString(com.app.base.R.string.network_low)
                                                )
                                            }
                                        }
                                    }
                                }
                                if (onComplete != null) {
                                    // Hands the empty completion callback to the request to call
                                    // when it finishes.
                                    this.onFinish = onComplete
                                }
                            }
                        }
                    } else {
                        // Turns the dialog into its confirmation form: the field is shown and
                        // focused, the ok label and message change, and the keyboard opens.
                        dialogBinding.code.visibility = View.VISIBLE
                        dialogBinding.ok.text = resources.getString(R.string.ok)
                        dialogBinding.message.text = resources.getString(R.string.delete_enter1)
                        dialogBinding.code.requestFocus()
                        KeyboardUtils.showKeyboard(activity, dialogBinding.code)
                        // With cancel hidden, the dialog can close only through a path that
                        // cancels or dismisses it, such as success or a back press handled by the
                        // dialog.
                        dialogBinding.cancel.visibility = View.GONE
                        // Each press that reaches this branch adds another watcher. All of them
                        // apply the same styling, so the visible result is unchanged.
                        dialogBinding.code.addTextChangedListener(object : TextWatcher {
                            override fun beforeTextChanged(
                                s: CharSequence?,
                                start: Int,
                                count: Int,
                                after: Int
                            ) {
                            }

                            override fun onTextChanged(
                                s: CharSequence?,
                                start: Int,
                                before: Int,
                                count: Int
                            ) {
                            }

                            override fun afterTextChanged(p0: Editable?) {
                                // Uses the same exact comparison as the ok handler, so the
                                // highlighted button style appears exactly when a press would send
                                // the request.
                                if (dialogBinding.code.text.toString() == resources.getString(R.string.delete_enter)) {
                                    dialogBinding.ok.setBackgroundResource(com.app.comm.R.drawable.shape_btn_)
                                    dialogBinding.ok.setTextColor(resources.getColor(com.app.base.R.color.white))
                                } else {
                                    dialogBinding.ok.setBackgroundResource(com.app.comm.R.drawable.shape_btn)
                                    dialogBinding.ok.setTextColor(resources.getColor(R.color.text))
                                }
                            }
                        })
                    }
                }
                // cancel, unlike dismiss, fires the OnCancelListener below, which closes the
                // keyboard opened for the field.
                dialogBinding.cancel.setOnClickListener {
                    dialog.cancel()
                }
                // Also fires when the dialog is cancelled by a back press, so the keyboard does
                // not stay open over the settings screen.
                dialog.setOnCancelListener {
                    KeyboardUtils.hideKeyboard(activity)
                }
            }

            R.id.login_out -> {
                // A single-step confirmation: the first ok press sends the logout request.
                val dialogBinding = LogoutDialogBinding.inflate(LayoutInflater.from(activity))
                val dialog = DialogHelper.createDialog(activity as Activity, dialogBinding.root)
                dialogBinding.okView.setOnDebouncedClick {
                    val url = ApiEndpoints.logoutUrl()
                    // Closes the dialog with cancel. No cancel listener is set on this dialog, so
                    // only the logout follows.
                    val onSuccess: ((RspSuccessModel<Any>) -> Unit)? = {
                        dialog.cancel()
                        activity.logoutAndRestart(false)
                    }
                    // Null in this path. A server error only closes the loading dialog and, for
                    // the logout codes, restarts the first live activity. A transport error falls
                    // to the network_low message in onError, and the no-network case shows only
                    // the type-2 message.
                    val onFailure: ((Int, String?, Throwable?) -> Unit)? = null
                    val params: RequestParams? = RequestParams()
                    val onComplete: (() -> Unit)? = {}
                    // As in the delete path, the empty body and the non-null params leave the
                    // request with an empty RequestParams.
                    val body: String? = ""
                    val method = RequestConfig.postMethodName
                    val context = AppApplication.appContext
                    run request@{
                        if (context != null) {
                            try {
                                // Without a network connection the request is skipped and the failure reported
                                if (!NetworkUtils.isNetworkAvailable(context)) {
                                    GlobalScope.launch(Dispatchers.Main) {
                                        DialogHelper.dismissLoading()
                                        showMessage(context, 
                                            2,
                                            AppApplication.appContext!!.getString(com.app.base.R.string.network_low)
                                        )
                                        if (onFailure != null) {
                                            onFailure(
                                                -1,
                                                AppApplication.appContext!!.getString(com.app.base.R.string.network_low),
                                                null
                                            )
                                        }
                                        if (onComplete != null) {
                                            onComplete()
                                        }
                                    }
                                    return@request
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        // Installed on every press, before request builds the call, as in the
                        // delete path.
                        ApiClientConfig.installInterceptors()
                        // Builds the same request as the delete path with the logout URL; only the
                        // callbacks captured above differ.
                        request {
                            this.url = url
                            if (body != null && body != "") {
                                this.body = RequestParams().put(AppContext.key, body)
                            }
                            this.method = method
                            if (params != null) {
                                this.body = params
                            }
                            this.onSuccess = {
                                val response = it as String
                                val errorHandler: ((RspErrorModel) -> Unit)? = { errorModel ->
                                    GlobalScope.launch(Dispatchers.Main) {
                                        DialogHelper.dismissLoading()
                                        // These codes send the user back to the login screen
                                        if (arrayOf(10101, 10102, 10103, 10104).contains(errorModel.code)) {
                                            if (AppApplication.liveActivity.isNotEmpty()) {
                                                AppApplication.liveActivity[0].logoutAndRestart()
                                            }
                                        }
                                        if (onFailure != null) {
                                            onFailure(
                                                errorModel.code,
                                                errorModel.msg,
                                                if (errorModel.errors != null) Exception(errorModel.errors.toString()) else null
                                            )
                                        }
                                        // this@request resolves to the receiver of the request
                                        // lambda, not the run block, so it posts the URL assigned
                                        // above.
                                        EventBus.post(ApiClientConfig::class.java, this@request.url)
                                    }
                                }
                                GlobalScope.launch(Dispatchers.IO) {
                                    try {
                                        // A null parse result, from an empty body, throws on the
                                        // code read and reaches the outer catch as code -1.
                                        val errorModel = JsonParser.gson.fromJson(response, RspErrorModel::class.java)
                                        if (errorModel.code != 0) {
                                            if (errorHandler != null) {
                                                errorHandler(errorModel)
                                            }
                                        } else {
                                            // As in the delete path, a code-0 body that fails
                                            // typed parsing is handed to errorHandler with code 0.
                                            try {
                                                val type = object : TypeToken<RspSuccessModel<Any>>() {}.type
                                                val successModel =
                                                    JsonParser.gson.fromJson<Any>(response, type) as RspSuccessModel<Any>
                                                GlobalScope.launch(Dispatchers.Main) {
                                                    GlobalScope.launch(Dispatchers.Main) {
                                                        if (onSuccess != null) {
                                                            onSuccess(successModel)
                                                        }
                                                        // A message appears only when data is null: alert's
                                                        // msg when alert is set, otherwise reward's.
                                                        if (successModel.alert != null && successModel.data == null) {
                                                            showMessage(AppApplication.appContext!!, 1, successModel.alert!!.msg)
                                                        } else if (successModel.reward != null && successModel.data == null) {
                                                            showMessage(AppApplication.appContext!!, 1, successModel.reward!!.msg)
                                                        }
                                                    }
                                                }
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                                if (errorHandler != null) {
                                                    errorHandler(errorModel)
                                                }
                                            }
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        errorHandler?.invoke(RspErrorModel(e.message ?: "", -1, null))
                                    }
                                }
                            }
                            // onFailure is null here, so the else branch always runs and shows
                            // network_low as a type-1 message whenever appContext is set.
                            this.onError = { code: Int, msg: String?, e: Throwable? ->
                                GlobalScope.launch(Dispatchers.Main) {
                                    DialogHelper.dismissLoading()
                                    if (onFailure != null) {
                                        onFailure(code, msg, e)
                                    } else {
                                        val appContext = AppApplication.appContext
                                        if (appContext != null) {
                                            DialogHelper.dismissLoading()
                                            showMessage(appContext, 
                                                1,
                                                appContext.getString(com.app.base.R.string.network_low)
                                            )
                                        }
                                    }
                                }
                            }
                            if (onComplete != null) {
                                this.onFinish = onComplete
                            }
                        }
                    }
                    // This runs on every ok press, even when the request was skipped for lack of
                    // network, because return@request leaves only the run block. It also runs
                    // right after the request is set up, without waiting for a response. The
                    // topic is the user's own, AppSettings.application and the user id.
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("${AppSettings.application}_${AppSettings.userId}")
                }
                // Cancelling leaves the user logged in and subscribed, since both the request and
                // the unsubscribe run only from the ok press.
                dialogBinding.cancelView.setOnClickListener {
                    dialog.cancel()
                }
            }

            R.id.language -> {
                // Opens the language screen with this activity as the context. No dialog or
                // request is involved.
                openActivity(this, SetLanguageActivity::class.java)
            }
        }
    }


    /**
     * Wires every row to onClick and starts observing the stored user. The binding is published to
     * the field only after all of that is set up.
     */
    override fun setupContent() {
        showTitleBar(true, 1)
        titleView.setText(getString(R.string.settings))
        // Binds to the already inflated mContentView and does not inflate a new view tree.
        val v = ActivitySetBinding.bind(mContentView)
        v.verifyEmail.setOnClickListener(this)
        v.changePasswordLayout.setOnClickListener(this)
        v.verifyInstagramLayout.setOnClickListener(this)
        v.loginOutLayout.setOnClickListener(this)
        v.cancelUserLayout.setOnClickListener(this)
        // The language row is found by id on the root rather than through a binding property, and
        // it is wired to the same onClick.
        v.root.findViewById<View>(R.id.language).setOnClickListener(this)
        // When getUser returns null, no observer is added and the rows keep their layout defaults.
        // The observer follows this activity's lifecycle.
        AppDatabase.db.userDao().getUser()?.observe(this) {
            // Null emissions are ignored, so the rows keep whatever state the last non-null user
            // set.
            if (it != null) {
                launchInActivityMain {
                    // Only a state of exactly 2 shows the verify row, the divider and the coin
                    // icon. For example, a state of 0 or 1 hides both rows and clears the icon.
                    if (it.email_verify_state != 2) {
                        v.verifyEmail.visibility = View.GONE
                        v.divider.visibility = View.GONE
                        // Passing four nulls removes every compound drawable from the text.
                        v.iconText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    } else {
                        v.verifyEmail.visibility = View.VISIBLE
                        v.divider.visibility = View.VISIBLE
                        v.iconText.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            resources.getDrawable(R.mipmap.pic_coin_small),
                            null
                        )
                    }
                    // The email is shown whatever the verification state, including when it is
                    // null.
                    v.userNameText.text = it.email
                }
            }
        }
        // The field is set last, after all listeners and the observer have been added.
        binding = v
    }
}
