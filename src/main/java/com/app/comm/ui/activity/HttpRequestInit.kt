/*
 * Fills a RequestConfig from the constructor values and wraps its callbacks with shared response
 * handling. A raw success string is parsed off the main thread into RspErrorModel. A parse failure
 * or a nonzero code goes to one error path on the main thread, while code 0 is parsed again as
 * RspSuccessModel<UserModel> and handed to onSuccess on the main thread. Transport errors dismiss
 * the loading dialog and go to onError, or to a generic network message when no onError is given.
 */
package com.app.comm.ui.activity

import android.content.Context
import app.network.ApiClientConfig
import app.activity.AppApplication
import com.app.base.R
import com.app.base.data.RspErrorModel
import com.app.base.data.RspSuccessModel
import com.app.base.data.db.task.UserModel
import ui.size.EventBus
import ui.size.JsonParser
import com.google.gson.reflect.TypeToken
import app.http.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import network.RequestConfig
import app.util.DialogHelper
import app.util.logoutAndRestart
import app.util.showMessage

/**
 * 初始化http请求配置
 *
 * @property url String
 * @property tag String?
 * @property method String
 * @property body RequestParams?
 * @property onStart Function0<Unit>?
 * @property onError Function3<Int, String?, Throwable?, Unit>?
 * @property onSuccess Function1<Any?, Unit>?
 */
class HttpRequestInit(
    private val url: String,
    private val tag: String?,
    private val method: String,
    private val body: RequestParams?,
    private val onStart: (() -> Unit)?,
    private val onError: ((Int, msg: String?, Throwable?) -> Unit)?,
    private val onSuccess: ((Any?) -> Unit)?
) {
    
    
    fun configureRequest(http: RequestConfig) {
        http.url = url
        // A null or empty tag leaves whatever tag the config already holds.
        if (tag != null && tag != "") http.tag = tag
        http.method = method
        if (body != null) http.body = body
        
        // The result is cast to String, so any other result type throws a ClassCastException
        // before parsing starts.
        http.onSuccess = onSuccess@{ result ->
            val rawJson = result as String
            
            // 统一处理业务错误的本地函数
            val handleServerError: (RspErrorModel) -> Unit = { parsedError ->
                GlobalScope.launch(Dispatchers.Main) {
                    DialogHelper.dismissLoading()
                    // These four codes log out and restart through the first live activity, and
                    // onError still runs afterwards; with no live activity the logout is skipped.
                    if (parsedError.code in listOf(10101, 10102, 10103, 10104)) {
                        if (AppApplication.liveActivity.isNotEmpty()) {
                            val activity = AppApplication.liveActivity.first() as Context
                            activity.logoutAndRestart()
                        }
                    }
                    onError?.invoke(
                        parsedError.code,
                        parsedError.msg,
                        parsedError.errors?.let { Exception("$it") }
                    )
                    // Every server error, including unparsable JSON, also posts the request url
                    // under ApiClientConfig.
                    EventBus.post(ApiClientConfig::class.java, http.url)
                }
            }
            
            // 1. 解析为基础类型判断 code
            GlobalScope.launch(Dispatchers.IO) {
                // This first pass reads only the common envelope to check code, so a body with
                // code 10102 never reaches the typed parse below.
                val baseParsed: RspErrorModel = try {
                    JsonParser.gson.fromJson(rawJson, RspErrorModel::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // JSON that cannot be parsed is reported as a server error with code -1.
                    handleServerError(RspErrorModel(e.message ?: "", -1, null))
                    return@launch
                }
                
                if (baseParsed.code != 0) {
                    handleServerError(baseParsed)
                    return@launch
                }
                
                // 2. 成功直接解析目标类型
                try {
                    // The success type is fixed to UserModel whatever the url; the TypeToken keeps
                    // the generic argument that a plain class literal would lose.
                    val userType = object : TypeToken<RspSuccessModel<UserModel>>() {}.type
                    val model = JsonParser.gson.fromJson(rawJson, userType) as RspSuccessModel<UserModel>
                    
                    GlobalScope.launch(Dispatchers.Main) {
                        val callback = onSuccess
                        GlobalScope.launch(Dispatchers.Main) {
                            callback?.invoke(model)
                            
                            // A message appears only when data is null, and alert wins over reward
                            // when both are present.
                            if (model.alert != null && model.data == null) {
                                showMessage(AppApplication.appContext!!, 1, model.alert!!.msg)
                            } else if (model.reward != null && model.data == null) {
                                showMessage(AppApplication.appContext!!, 1, model.reward!!.msg)
                            }
                        }
                    }
                } catch (e1: Exception) {
                    try {
                        e1.printStackTrace()
                        // If the typed parse fails even though code was 0, the error path gets the
                        // envelope, so onError receives code 0.
                        handleServerError(baseParsed)
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                    }
                }
            }
        }
        
        http.onError = { code, msg, throwable ->
            GlobalScope.launch(Dispatchers.Main) {
                DialogHelper.dismissLoading()
                // A caller's onError replaces the default network message, so nothing is shown
                // unless the caller shows it.
                if (onError != null) {
                    onError.invoke(code, msg, throwable)
                } else if (AppApplication.appContext != null) {
                    DialogHelper.dismissLoading()
                    showMessage(AppApplication.appContext!!, 1, AppApplication.appContext!!.getString(R.string.network_low))
                }
            }
        }
        
        // onStart is installed as the config's onFinish hook, not as a start hook.
        if (onStart != null) http.onFinish = onStart
    }
}
