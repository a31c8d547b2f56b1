/*
 * Adapts the request error signature (code, message, throwable) so that the error is handled on
 * the main dispatcher. Each invocation launches a coroutine that hands the values to
 * ErrorDispatcher.
 */
package app.account

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ErrorCallback(
    private val onError: ((code: Int, msg: String?, e: Throwable?) -> Unit)?,
) : (Int, String?, Throwable?) -> Unit {
    override fun invoke(code: Int, msg: String?, e: Throwable?) {
        // The network layer may call this from a background thread, and the dialog and toast work
        // in ErrorDispatcher needs the main thread.
        GlobalScope.launch(Dispatchers.Main) {
            ErrorDispatcher(onError, code, msg, e).dispatch()
        }
    }
}
