/*
 * Connects config.onSuccess to parsing. The raw response is cast to String and parsed on the IO
 * dispatcher, and errors go through a new ErrorModelHandler bound to the same callback and config.
 */
package feedback

import com.app.base.data.RspSuccessModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import network.RequestConfig

class ResponseStringHandler(
    private val onFailure: ((code: Int, msg: String?, throwable: Throwable?) -> Unit)?,
    private val config: RequestConfig,
    private val onSuccess: ((data: RspSuccessModel<Any>) -> Unit)?
) {
    fun onResponse(it: Any) {
        // A response that is not a String throws ClassCastException here, before any parsing
        // starts.
        val _it = it as String

        val errorModelHandler = ErrorModelHandler(
            onFailure = onFailure,
            config = config
        )

        GlobalScope.launch(Dispatchers.IO) {
            ResponseParser(
                it = _it,
                onError = errorModelHandler::onError,
                onSuccess = onSuccess
            )
        }

    }

}
