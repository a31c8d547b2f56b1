package com.bralario.like.ui.activity

import network.RequestConfig
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * 统一的结果解析回调：
 * - 结果按 `result as String` 强转，
 *   若外部传入非字符串，将抛出 ClassCastException（不捕获在此层）。
 */
internal class UpdateAppResultHandler(private val onError: ((Int, String?, Throwable?) -> Unit)?, private val request: RequestConfig, private val onSuccess: ((Any?) -> Unit)?) : Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        onResult(result)
    }

    private fun onResult(result: Any?) {
        val json = result as String
        // Wraps onError with this request so the error handler can post request.url.
        val errorCallback = ErrorResponseCallback(onError, request)
        val function = onSuccess

        // Scheduled with Dispatchers.IO, unlike the Dispatchers.Main used by the later callbacks. All parsing
        // happens inside this block.
        GlobalScope.launch(Dispatchers.IO, block = {
            UpdateAppRequest(json, errorCallback, function).request()
        })
    }
}
