package app.network

import com.app.base.data.RspErrorModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import network.RequestConfig

/**
 * Routes a server business error, one with a nonzero code, to ErrorResultDispatch on the main
 * thread.
 */
class ServerErrorHandler(
    private val errorCallback: ((Int, String?, Throwable?) -> Unit)?,
    private val config: RequestConfig
) : (RspErrorModel) -> Unit {
    override fun invoke(model: RspErrorModel) {
        onError(model)
    }

    private fun onError(model: RspErrorModel) {
        val scope = GlobalScope
        val dispatch = ErrorResultDispatch(model, errorCallback, config)
        // errorHandler is invoked from the IO thread, so it switches to Main here.
        scope.launch(Dispatchers.Main) {
            dispatch.run()
        }
    }
}
