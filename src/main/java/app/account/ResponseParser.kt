/*
 * Parses a raw JSON response in two passes. First it reads the error envelope, and any non-zero
 * code goes straight to onError. Otherwise it reads the same text as a success model of an
 * InstModel list and hands that to SuccessDispatcher on the main dispatcher. Parse failures are
 * printed and turned into onError calls.
 */
package app.account

import com.app.base.data.RspErrorModel
import com.app.base.data.RspSuccessModel
import ui.size.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ResponseParser(
    private val json: String,
    private val onError: ((model: RspErrorModel) -> Unit)?,
    private val onSuccess: ((ans: Any?) -> Unit)?,
) {
    fun parse() {
        val model: RspErrorModel
        try {
            // First pass reads only the envelope; unparseable JSON is logged and reported to
            // onError with code -1.
            model = JsonParser.gson.fromJson(json, RspErrorModel::class.java)
            // A non-zero code marks an error response
            if (model.code != 0) {
                onError?.invoke(model)
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // The exception message becomes the error text, falling back to "" when the message is
            // null.
            onError?.invoke(RspErrorModel(e.message ?: "", -1, null))
            return
        }
        try {
            // Gson returning null makes !! throw, and that case lands in the catch below like any
            // other second-pass failure.
            val data = JsonParser.gson.fromJson<Any>(json, SuccessListTypeToken().type)!! as RspSuccessModel<*>
            GlobalScope.launch(Dispatchers.Main) {
                SuccessDispatcher(data, onSuccess).handle()
            }
        } catch (e: Exception) {
            try {
                e.printStackTrace()
                // Here the envelope from the first pass is reported, so onError receives a model
                // whose code is 0, for example when the data field does not fit the InstModel list
                // shape.
                onError?.invoke(model)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
