/*
 * Turns a raw JSON response into callbacks, parsing it on the IO dispatcher. The body is first
 * read as RspErrorModel; a parse failure or non-zero code takes the error path, which dismisses
 * loading, may log out the first live activity, calls onFailure and posts the request URL on
 * EventBus. Otherwise it is reparsed as RspSuccessModel and onSuccessHandler calls onSuccess, then
 * may show an alert or reward message.
 */
package com.bralario.like.ui.activity

import android.content.Context
import app.network.ApiClientConfig
import app.activity.AppApplication
import com.app.base.data.RspErrorModel
import com.app.base.data.RspSuccessModel
import com.google.gson.reflect.TypeToken
import ui.size.EventBus
import ui.size.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import network.RequestConfig
import app.util.DialogHelper
import app.util.logoutAndRestart
import app.util.showMessage

// Parses a response off the main thread and hands the result to the success or error callbacks
internal class ResponseHandler(
    private val onFailure: ((Int, String?, Throwable?) -> Unit)?,
    private val request: RequestConfig,
    private val onSuccess: ((Any?) -> Unit)?
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        // The response must be a String; any other type throws ClassCastException here before any
        // callback runs.
        val json = it as String
        // Inline failure handler
        val onError = { errorModel: RspErrorModel ->
            GlobalScope.launch(Dispatchers.Main) {
                DialogHelper.dismissLoading()
                // These error codes are also handled on the first live activity
                if (errorModel.code in arrayOf(10101, 10102, 10103, 10104)) {
                    // For these four codes, the first live activity also gets logoutAndRestart() before
                    // onFailure runs.
                    if (AppApplication.liveActivity.isNotEmpty()) {
                        (AppApplication.liveActivity[0] as Context).logoutAndRestart()
                    }
                }
                // A non-null errors field becomes an Exception whose message is its toString();
                // otherwise the Throwable passed is null.
                onFailure?.invoke(errorModel.code, errorModel.msg, errorModel.errors?.let { Exception(it.toString()) })
                // Posted after onFailure on every error path, carrying the request URL.
                EventBus.post(ApiClientConfig::class.java, request.url)
            }
            Unit
        }
        // Parsing runs on IO; onError and onSuccessHandler each move their callbacks back to the
        // main dispatcher.
        GlobalScope.launch(Dispatchers.IO) {
            invokeSuspend(json, onError)
        }
    }

    private fun invokeSuspend(json: String, onError: (RspErrorModel) -> Unit) {
        val errorModel: RspErrorModel
        try {
            errorModel = JsonParser.gson.fromJson(json, RspErrorModel::class.java)
            // Code 0 means success; any other code, e.g. 10102, goes to onError and the success
            // parse is skipped.
            if (errorModel.code != 0) {
                onError.invoke(errorModel)
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // JSON that can't be parsed goes to onError with code -1.
            onError.invoke(RspErrorModel(e.message ?: "", -1, null))
            return
        }
        try {
            @Suppress("UNCHECKED_CAST")
            val model = JsonParser.gson.fromJson<Any>(json, object : TypeToken<RspSuccessModel<Any>>() {}.type) as RspSuccessModel<Any>
            GlobalScope.launch(Dispatchers.Main) {
                onSuccessHandler(model)
            }
        } catch (e: Exception) {
            try {
                e.printStackTrace()
                // Reached only after a code-0 error model, so onFailure receives code 0 and no
                // logout happens.
                onError.invoke(errorModel)
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
        }
    }

    private fun onSuccessHandler(model: RspSuccessModel<Any>) {
        // Launches on Main again, so onSuccess runs in a later main-thread dispatch rather than
        // inline.
        GlobalScope.launch(Dispatchers.Main) {
            // Call the user callback
            onSuccess?.invoke(model)
            // Show any alert/reward information
            model.let {
                // Shown only after onSuccess and only when data is null; alert wins when both
                // alert and reward are present.
                if (it.alert != null && it.data == null) {
                    showMessage(AppApplication.appContext!!, 1, it.alert!!.msg)
                } else if (it.reward != null && it.data == null) {
                    showMessage(AppApplication.appContext!!, 1, it.reward!!.msg)
                }
            }
        }
    }

}
