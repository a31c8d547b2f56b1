/*
 * Receives an error model from ResponseParser, which runs on the IO dispatcher. It passes the
 * model to AuthErrorDispatch on the main dispatcher with the stored failure callback and request
 * config.
 */
package feedback

import com.app.base.data.RspErrorModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import network.RequestConfig

class ErrorModelHandler(
    private val onFailure: ((code: Int, msg: String?, throwable: Throwable?) -> Unit)?,
    private val config: RequestConfig
) {
    fun onError(it: RspErrorModel) {
        GlobalScope.launch(Dispatchers.Main) {
            AuthErrorDispatch(
                it = it,
                callback = onFailure,
                config = config
            )
        }
    }
}
