/*
 * Parses a raw JSON response in two passes on the calling thread, first as RspErrorModel to read
 * the code, then as RspSuccessModel<UpdateAppModel>. A non-zero code or unreadable JSON goes to
 * errorCallback, while a successful second parse is handed to ShowSuccessCoroutine on the main
 * dispatcher.
 */
package com.app.comm.ui.activity

import com.app.base.data.RspErrorModel
import com.app.base.data.RspSuccessModel
import com.app.base.data.UpdateAppModel
import ui.size.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class RequestCoroutine(

    private val json: String,

    private val errorCallback: ((RspErrorModel) -> Unit)?,

    private val successCallback: ((Any?) -> Unit)?,

    ) {

    fun run() {

        // A non-zero code means the response is an error
        val rspError: RspErrorModel = try {
            val parsed: RspErrorModel = JsonParser.gson
                .fromJson(json, RspErrorModel::class.java)
            // For example, code 10101 stops here and reaches ErrorHandlingCoroutine through the
            // callback, while code 0 falls through to the second pass.
            if (parsed.code != 0) {
                errorCallback?.invoke(parsed)
                return
            }
            parsed
        } catch (e: Exception) {
            // Unparseable JSON is logged and reported to errorCallback with code -1.
            e.printStackTrace()
            errorCallback?.invoke(RspErrorModel(e.message ?: "", -1, null))
            return
        }

        try {
            // A null result from Gson is turned into an exception so that it takes the catch path
            // below.
            val rspSuccess = JsonParser.gson
                .fromJson<RspSuccessModel<UpdateAppModel>>(
                    json,
                    UpdateAppTypeToken().type
                )
                ?: throw NullPointerException("null cannot be cast to non-null type com.app.base.data.RspSuccessModel<com.app.base.data.UpdateAppModel>")

            GlobalScope.launch(
                Dispatchers.Main
            ) { ShowSuccessCoroutine(rspSuccess, successCallback).run() }

        } catch (e: Exception) {
            try {
                e.printStackTrace()
                // When the second parse fails, the code-0 model from the first pass is reported as
                // the error.
                errorCallback?.invoke(rspError)
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
        }
    }
}
