/*
 * Handles a click on a dialog view by posting an empty parameter set to the logout endpoint, with
 * DismissOnSuccess as the success step, then unsubscribing the user's FCM topic. When a context
 * exists and no network is found, it shows the network error on the main thread and skips the
 * request, but the unsubscribe still runs.
 */
package com.bralario.like.ui.activity

import android.app.Activity
import android.view.View
import app.network.ApiClientConfig
import app.network.ApiEndpoints
import app.activity.AppApplication
import com.google.firebase.messaging.FirebaseMessaging
import divider.AppDialog
import app.http.RequestParams
import app.keys.AppSettings
import network.RequestConfig
import network.RequestExecutor
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import ui.size.NetworkUtils

/**
 * 点击监听器：发起请求，并以视图 id 调用 FCM Topic 接口
 */
internal class FollowClickListener(
    private val dialog: AppDialog,
    private val activity: Activity,
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        onFollowClick(view)
    }

    private fun onFollowClick(view: View) {
        val url = ApiEndpoints.logoutUrl()
        val onSuccess = DismissOnSuccess(dialog, activity)
        val params = RequestParams()
        val onError = app.network.NoOpStartAction
        val method = RequestConfig.postMethodName

        val context = AppApplication.appContext
        // 无网络时只提示，不发请求；FCM 调用照常执行
        var offline = false
        try {
            if (context != null && !NetworkUtils.isNetworkAvailable(context)) {
                GlobalScope.launch(Dispatchers.Main, block = {
                    ShowNetworkErrorSuspend(context, null, onError).run()
                })
                offline = true
            }
        } catch (e: Exception) {
            // A failed check is only logged; offline stays false and the request is sent.
            e.printStackTrace()
        }

        if (!offline) {
            // Interceptors are installed before the request is queued.
            ApiClientConfig.installInterceptors()
            // By position, NoOpStartAction fills the onStart slot and the error callback is null;
            // the success callback is cast to accept Any?.
            RequestExecutor.request(
                FollowRequestConfigurator(
                    url, "", method, params,
                    onError, null, onSuccess as (Any?) -> Unit
                )
            )
        }

        // The user's topic, "<application>_<user id>", as the session subscribed it.
        FirebaseMessaging.getInstance().unsubscribeFromTopic("${AppSettings.application}_${AppSettings.userId}")
    }
}
