/*
 * Starts a user session in three steps: an optional POST to the sign-data endpoint, the new-user
 * dialog, and two messaging-topic subscriptions. The request runs only when the stored "guide"
 * preference is non-empty and the device is online. If it is skipped, control still falls through
 * to the dialog and the subscriptions.
 */
package com.bralario.like

import app.network.ApiEndpoints
import app.network.ApiClientConfig
import app.activity.AppApplication
import com.app.base.data.db.task.UserModel
import com.google.firebase.messaging.FirebaseMessaging
import ui.size.NetworkUtils
import app.keys.AppSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import network.PreferencesStore
import network.RequestConfig
import network.StringUtils
import network.RequestExecutor.request
import app.http.RequestParams
import app.util.DialogHelper
import app.util.showMessage

/**
 * Runs once the user is loaded: the startup request, the new-user dialog and the FCM topics.
 */
fun initSession(model: UserModel, activity: MainActivity) {
    // The labeled block lets the offline branch leave with return@request, which skips only the
    // request; the dialog and topic subscriptions below still run.
    run request@{
        // The `!!` throws if getInstance returns null, and an empty "guide" value skips the whole
        // request.
        if (!StringUtils.isEmpty(PreferencesStore.getInstance()!!.get("guide", ""))) {
            val requestUrl = ApiEndpoints.signDataUrl()
            // Fixed settings: the success result is ignored, there is no custom error handler, and
            // the empty baseUrl means no tag is set.
            val successCallback: (Any?) -> Unit = {}
            val requestParams: RequestParams? = RequestParams()
            val finishCallback: (() -> Unit)? = {}
            val requestMethod = RequestConfig.postMethodName
            val baseUrl: String? = ""
            val errorCallback: ((Int, String?, Throwable?) -> Unit)? = null
            val context = AppApplication.appContext
            // With no application context the connectivity check is skipped and the request is
            // sent anyway.
            if (context != null) {
                // An exception thrown by the check is only printed, and the request still goes
                // ahead.
                try {
                    // No connection: report it on the main thread and skip the request
                    if (!NetworkUtils.isNetworkAvailable(context)) {
                        GlobalScope.launch(Dispatchers.Main) {
                            showMessage(context, 1, context.getString(com.app.base.R.string.network_low))
                            // The finish callback runs here too, so finish handling happens even
                            // when no request is sent.
                            finishCallback?.invoke()
                        }
                        return@request
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Interceptors are installed before the request is built, so they apply to this call.
            ApiClientConfig.installInterceptors()
            request {
                this.url = requestUrl
                if (baseUrl != null && baseUrl != "") {
                    this.tag = baseUrl
                }
                this.method = requestMethod
                if (requestParams != null) {
                    this.body = requestParams
                }
                this.onSuccess = { successCallback(it) }
                this.onError = { code: Int, msg: String?, e: Throwable? ->
                    GlobalScope.launch(Dispatchers.Main) {
                        DialogHelper.dismissLoading()
                        // errorCallback is a null val, so the else branch always runs: it hides
                        // the loading dialog and shows the network_low message.
                        if (errorCallback != null) {
                            errorCallback(code, msg, e)
                        } else {
                            val appContext = AppApplication.appContext
                            if (appContext != null) {
                                DialogHelper.dismissLoading()
                                showMessage(appContext, 1, appContext.getString(com.app.base.R.string.network_low))
                            }
                        }
                    }
                }
                if (finishCallback != null) {
                    this.onFinish = finishCallback
                }
            }
        }
    }

    if (model.is_new) {
        activity.showNewUserDialog()
    }

    // The per-user topic is the application name, an underscore and the user id; for example,
    // "app" and id 42 give "app_42".
    FirebaseMessaging.getInstance().subscribeToTopic(AppSettings.application + "_" + model.id)
    // Every user also joins the shared "_channel" topic for the application.
    FirebaseMessaging.getInstance().subscribeToTopic(AppSettings.application + "_channel")
}
