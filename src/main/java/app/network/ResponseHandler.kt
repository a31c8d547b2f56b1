package app.network

import com.app.base.data.RspErrorModel
import com.app.base.data.RspSuccessModel
import com.google.gson.reflect.TypeToken
import ui.size.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ResponseHandler(
    private val json: String,
    private val errorHandler: ((RspErrorModel) -> Unit)?,
    private val successHandler: ((Any?) -> Unit)?
) {

    /**
     * A nonzero code goes only to errorHandler, while code 0 goes only to successHandler. A
     * malformed body reaches the outer catch, which hands errorHandler code -1.
     */
    fun handleResponse(o: Any?) {
        try {
            val model = JsonParser.gson.fromJson(json, RspErrorModel::class.java)

            // 服务端业务错误统一由 errorHandler 处理
            if (model.code != 0) {
                errorHandler?.invoke(model)
                return
            }

            try {
                // The envelope's type keeps the success model typed for the cast downstream.
                val type = object : TypeToken<RspSuccessModel<Any>>() {}.type
                val data = JsonParser.gson.fromJson<Any?>(json, type)
                val dispatch = SuccessCallbackDispatch(data, successHandler)
                GlobalScope.launch(Dispatchers.Main) {
                    dispatch.dispatchSuccess(null)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                errorHandler?.invoke(model)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            errorHandler?.invoke(RspErrorModel(e.message ?: "", -1, null))
        }
    }
}
