/*
 * Bridges transport failures to the UI: each invocation packs code, message and throwable into a
 * NetworkErrorDispatch and runs it on the main dispatcher, whatever thread the caller is on.
 */
package app.network

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ErrorHandler(private val callback: ((Int, String?, Throwable?) -> Unit)?) :
    (Int, String?, Throwable?) -> Unit {
    override fun invoke(code: Int, msg: String?, error: Throwable?) {
        handleError(code, msg, error)
    }

    private fun handleError(code: Int, msg: String?, error: Throwable?) {
        val dispatch = NetworkErrorDispatch(code, msg, error, callback)
        GlobalScope.launch(Dispatchers.Main) {
            dispatch.run()
        }
    }
}
