/*
 * Adapts the request's success hook: the raw body, which must be a String or the cast throws, goes
 * into a ResponseHandler whose errors route through ServerErrorHandler, and is then parsed on the
 * IO dispatcher.
 */
package app.network

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import network.RequestConfig

class BodyHandler(
    private val errorCallback: ((Int, String?, Throwable?) -> Unit)?,
    private val config: RequestConfig,
    private val successCallback: ((Any?) -> Unit)?
) : (Any?) -> Unit {
    override fun invoke(body: Any?) {
        handleBody(body)
    }

    private fun handleBody(body: Any?) {
        val json = body as String

        val errorHandler = ServerErrorHandler(errorCallback, config)
        val handler = ResponseHandler(json, errorHandler, successCallback)
        GlobalScope.launch(Dispatchers.IO) {
            handler.handleResponse(null)
        }
    }
}
