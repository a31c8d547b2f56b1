/*
 * Entry point for a successful HTTP response body. It casts the body to String and parses it on
 * Dispatchers.IO, routing server errors through ErrorResponseCallback back to the main thread.
 */
package app.account

import network.RequestConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ResponseStringHandler(
    private val onError: ((Int, String?, Throwable?) -> Unit)?,
    private val request: RequestConfig,
    private val onSuccess: ((Any?) -> Unit)?,
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        // A body that is not a String throws ClassCastException here, before any coroutine starts.
        val json = it as String
        val h = ErrorResponseCallback(onError, request)
        GlobalScope.launch(Dispatchers.IO) {
            ResponseParser(json, h, onSuccess).parse()
        }
    }
}
