/*
 * Adapts a parsed error response into a callback that leaves the calling thread and runs
 * ErrorHandlingCoroutine on the main dispatcher with the stored onError and request.
 */
package com.app.comm.ui.activity

import com.app.base.data.RspErrorModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import network.RequestConfig

internal class ErrorHandler(

    private val onError: ((code: Int, msg: String?, e: Throwable?) -> Unit)?,

    private val request: RequestConfig

) : (RspErrorModel) -> Unit {

    override fun invoke(error: RspErrorModel) = handleError(error)

    private fun handleError(error: RspErrorModel) {
        GlobalScope.launch(
            Dispatchers.Main
        ) { ErrorHandlingCoroutine(error, onError, request).run() }
    }
}
