package com.bralario.like.ui.activity

import network.RequestConfig
import sf.c2_2
import sf.i_2
import sf.k1_2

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

        // Scheduled with k1_2.c(), unlike the k1_2.e() used by the later callbacks. All parsing
        // happens inside this block.
        i_2.e(c2_2.c, k1_2.c(), null, { _, _ ->
            UpdateAppRequest(json, errorCallback, function).request()
        }, 2, null)
    }
}
