/*
 * Turns an error-model callback into a launch on the main dispatcher, where errorDispatchCoroutine
 * hides loading, calls onError and posts the request URL.
 */
package com.app.comm.ui.activity

import com.app.base.data.RspErrorModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import network.RequestConfig

class ErrorCallbackHandler(
    private val onError: ((Int, String?, Throwable?) -> Unit)?,
    private val request: RequestConfig
) : (RspErrorModel) -> Unit {

    override fun invoke(error: RspErrorModel) {
        GlobalScope.launch(Dispatchers.Main) { errorDispatchCoroutine(error, onError, request) }
    }
}
