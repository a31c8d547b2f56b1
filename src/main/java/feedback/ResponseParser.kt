/*
 * Parses a raw response string in two passes, called from the IO dispatcher. The first pass reads
 * it as an error model and sends a non-zero code to onError. The second reads it as a generic
 * success model and dispatches it to the main dispatcher.
 */
package feedback

import com.app.base.data.RspErrorModel
import com.app.base.data.RspSuccessModel
import ui.size.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

fun ResponseParser(
    it: String?,
    onError: ((error: RspErrorModel) -> Unit)?,
    onSuccess: ((data: RspSuccessModel<Any>) -> Unit)?
) {
    try {
        var errorModel: RspErrorModel =
            JsonParser.gson.fromJson(
                it,
                RspErrorModel::class.java
            )
        // Code 0 means success. For example, code 10101 goes to onError and then on to the logout
        // check in AuthErrorDispatch.
        if (errorModel.code != 0) {
            onError?.invoke(errorModel)
        } else {
            try {
                val responseModel: RspSuccessModel<Any> =
                    JsonParser.gson.fromJson(it, SuccessModelType().type)
                GlobalScope.launch(Dispatchers.Main) {

                    SuccessResponseDispatch(
                        it = responseModel,
                        onSuccess = onSuccess
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // If the success shape fails to parse, the already-parsed error model, whose code
                // is 0, is reported instead.
                onError?.invoke(errorModel)
            }

        }
    } catch (e: Exception) {
        // JSON that fails to parse is logged and reported to onError with code -1.
        e.printStackTrace()
        onError?.invoke(RspErrorModel(e.message ?: "", -1, null))
    }
}
