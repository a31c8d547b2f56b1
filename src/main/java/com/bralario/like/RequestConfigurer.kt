/*
 * Copies a request's url, optional tag, method and optional body onto a RequestConfig and installs
 * its callbacks. Success goes to a ResponseLambda built from onError, the config and onSuccess.
 * Errors switch to the main thread and dismiss the loading dialog, then go to onError, or show
 * network_low when onError is null.
 */
package com.bralario.like

import app.activity.AppApplication
import app.http.RequestParams
import app.util.DialogHelper
import app.util.showMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import network.RequestConfig

/**
 * 配置请求参数的辅助类
 */
class RequestConfigurer(
    private val url: String,
    private val tag: String?,
    private val method: String,
    private val body: RequestParams?,
    private val onStart: (() -> Unit)?,
    private val onError: ((Int, String?, Throwable?) -> Unit)?,
    private val onSuccess: ((Any?) -> Unit)?
) {
    fun configureRequest(requestConfig: RequestConfig) {
        requestConfig.url = url
        // A null or empty tag leaves the config's existing tag untouched.
        if (tag != null && tag.isNotEmpty()) {
            requestConfig.tag = tag
        }
        requestConfig.method = method
        if(body != null){
            requestConfig.body = body!!
        }

        // 配置响应处理器
        requestConfig.onSuccess = (
            ResponseLambda(onError, requestConfig, onSuccess)
        )

        // 配置错误处理器
        requestConfig.onError = { success, error, exception ->
            GlobalScope.launch(Dispatchers.Main) {
                DialogHelper.dismissLoading()
                if (onError != null) {
                    onError.invoke(success, error, exception)
                } else {
                    AppApplication.appContext?.let{
                        DialogHelper.dismissLoading()
                        showMessage(it, 1, it.getString(com.app.base.R.string.network_low))
                    }

                }

            }
        }

        // 设置开始回调
        if (onStart != null) {
            // onStart is stored as the config's onFinish handler; when onStart is null, onFinish
            // is left as it was.
            requestConfig.onFinish = {
                onStart()
            }
        }
    }
}
