/*
 * Adapts the error model into a function value so that parsing off the main thread can hand errors
 * to ErrorCallback, which runs on the main dispatcher.
 */
package app.network

import com.app.base.data.RspErrorModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import network.RequestConfig

// Error handler lambda
class ErrorHandlerLambda(
    private val onError: ((Int, String?, Throwable?) -> Unit)?,
    private val config: RequestConfig
) : Function1<RspErrorModel, Unit> {
    override fun invoke(it: RspErrorModel) {
        GlobalScope.launch(Dispatchers.Main) {
            ErrorCallback(it, onError, config).run()
        }
    }
}
