/*
 * Turns a parsed RspErrorModel into UI handling: each call builds an ErrorResultDispatch holding
 * the model, the caller's error callback and the request config, then runs it on the main
 * dispatcher.
 */
package app.network

import com.app.base.data.RspErrorModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import network.RequestConfig

class ErrorResponseHandler(
    private val errorCallback: ((Int, String?, Throwable?) -> Unit)?,
    private val config: RequestConfig
) : (RspErrorModel) -> Unit {
    override fun invoke(model: RspErrorModel) {
        handleError(model)
    }

    private fun handleError(model: RspErrorModel) {
        val dispatch = ErrorResultDispatch(model, errorCallback, config)
        GlobalScope.launch(Dispatchers.Main) {
            dispatch.run()
        }
    }
}
