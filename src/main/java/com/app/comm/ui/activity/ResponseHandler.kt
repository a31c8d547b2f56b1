/*
 * Receives the raw response of a request, casts it to String, which throws for any other type, and
 * starts RequestCoroutine on the IO dispatcher with an ErrorHandler bound to this request, so JSON
 * parsing stays off the main thread.
 */
package com.app.comm.ui.activity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import network.RequestConfig

internal class ResponseHandler(

    private val onError: ((code: Int, msg: String?, e: Throwable?) -> Unit)?,

    private val request: RequestConfig,

    private val onSuccess: ((Any?) -> Unit)?

) : (Any) -> Unit {

    override fun invoke(response: Any) = handleResponse(response)

    private fun handleResponse(response: Any) {
        (response as String)
            .let { ErrorHandler(onError, request) }
            .let { errorCallback ->
                GlobalScope.launch(Dispatchers.IO) {
                    RequestCoroutine(response, errorCallback, onSuccess).run()
                }
            }
    }

}
