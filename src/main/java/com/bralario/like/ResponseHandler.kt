/*
 * Turns a raw JSON response string into error or success callbacks on the main thread.
 * handleResult first reads the string as an error model on Dispatchers.Default. A nonzero code or
 * a parse failure goes through one shared error lambda, which may trigger logout, calls onError
 * and posts the request url on EventBus. Otherwise the string is parsed again as a success model
 * with sign-info data, and the success path calls onSuccess and may show an alert or reward
 * message.
 */
package com.bralario.like

import app.activity.AppApplication
import app.network.ApiClientConfig
import app.util.DialogHelper
import app.util.logoutAndRestart
import app.util.showMessage
import com.app.base.data.RspErrorModel
import com.app.base.data.RspSuccessModel
import com.app.base.data.SignInfoModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import network.RequestConfig
import ui.size.EventBus
import ui.size.JsonParser

/**
 * 解析请求结果，并在主线程分发成功或错误回调
 */
class ResponseHandler(
    private val onError: ((Int, String?, Throwable?) -> Unit)?,
    private val requestConfig: RequestConfig,
    private val onSuccess: ((Any?) -> Unit)?
) {
    fun handleResult(result: Any) {
        // The result must be a String; any other type throws ClassCastException here, before any
        // coroutine starts.
        val rspStr = result as String

        //统一解析错误模型
        val errorLambda: ((RspErrorModel) -> Unit) = { rspErrorModel ->
            GlobalScope.launch(Dispatchers.Main) {
                DialogHelper.dismissLoading()
                //是否跳转登录
                if (arrayOf(10101, 10102, 10103, 10104).contains(rspErrorModel.code)) {
                    if (!AppApplication.liveActivity.isEmpty()) {
                        AppApplication.liveActivity.get(0).logoutAndRestart()
                    }

                }
                if (onError != null) {
                    // When the errors field is present, it is wrapped in an Exception through
                    // toString, so onError receives it as the throwable; otherwise onError gets
                    // null.
                    var e: Exception? = null
                    if (rspErrorModel.errors != null) {
                        e = Exception(rspErrorModel.errors.toString())
                    }
                    onError.invoke(rspErrorModel.code, rspErrorModel.msg, e)
                }
                // The url is posted whether or not onError is set.
                EventBus.post(
                    ApiClientConfig::class.java,
                    requestConfig.url
                )
            }
        }
        // Parsing runs off the main thread, and any nonzero code takes the error path. If parsing
        // throws, the error path runs with code -1.
        GlobalScope.launch(Dispatchers.Default) {
            val rspErrorModel: RspErrorModel
            try { //统一解析错误模型
                rspErrorModel = JsonParser.gson.fromJson(rspStr, RspErrorModel::class.java)
                if (rspErrorModel.code != 0) {
                    errorLambda.invoke(rspErrorModel)
                    return@launch
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                errorLambda.invoke(RspErrorModel(e.message ?: "", -1, null))
                return@launch
            }
            var rspSuccessModel: RspSuccessModel<*>? = null
            try {
                // 成功的data类型
                val typeSuccess = SignInfoTypeToken().type
                rspSuccessModel = JsonParser.gson.fromJson<Any>(rspStr, typeSuccess) as RspSuccessModel<SignInfoModel>
            } catch (e: java.lang.Exception) {
                try {
                    e.printStackTrace()
                    // If success parsing fails, the error model already parsed, whose code is 0,
                    // goes to the error path.
                    errorLambda.invoke(rspErrorModel)
                    return@launch
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            // With no success model, the coroutine ends and neither callback runs.
            if(rspSuccessModel == null){
                return@launch
            }
            GlobalScope.launch(
                Dispatchers.Main
            ) {
                GlobalScope.launch(
                    Dispatchers.Main
                ) {
                    onSuccess?.invoke(rspSuccessModel!!)
                    // When data is null, an alert message takes priority over a reward message,
                    // and at most one is shown after onSuccess.
                    if (rspSuccessModel!!.alert != null && rspSuccessModel!!.data == null) {
                        showMessage(
                            AppApplication.appContext!!
                            , 1
                            , rspSuccessModel!!.alert!!.msg
                        )
                    }
                    else if (rspSuccessModel!!.reward != null && rspSuccessModel!!.data == null) {
                        showMessage(
                            AppApplication.appContext!!,
                            1,
                            rspSuccessModel!!.reward!!.msg
                        )
                    }
                }
            }
        }
    }


}
