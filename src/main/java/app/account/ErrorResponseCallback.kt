/*
 * Receives a server error envelope and moves its handling onto the main dispatcher.
 * ErrorResponseHandler does the work there, with the caller's onError and the originating request.
 */
package app.account

import network.RequestConfig
import com.app.base.data.RspErrorModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ErrorResponseCallback(
    private val onError: ((code: Int, msg: String?, e: Throwable?) -> Unit)?,
    private val request: RequestConfig,
) : (RspErrorModel) -> Unit {
    override fun invoke(it: RspErrorModel) {
        // Parsing runs on Dispatchers.IO, so this hop is needed before any dialog or activity is
        // touched.
        GlobalScope.launch(Dispatchers.Main) {
            ErrorResponseHandler(it, onError, request).handle()
        }
    }
}
