/*
 * Adapts a failure callback into config.onError. Each failure moves to the main dispatcher and
 * reaches NetworkErrorToast, which calls the stored callback or shows a default message.
 */
package feedback

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ErrorCallbackHandler(
    private val callback: ((code: Int, msg: String?, throwable: Throwable?) -> Unit)?
) {
    fun onFailure(code: Int, msg: String?, throwable: Throwable?) {
        GlobalScope.launch(Dispatchers.Main) {
            NetworkErrorToast(
                callback = callback,
                code = code,
                msg = msg,
                throwable = throwable
            )
        }
    }
}
