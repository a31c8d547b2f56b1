/*
 * Parses a JSON reply twice. First it reads RspErrorModel, and a nonzero code or parse failure
 * goes to onError. When the code is 0, it reads RspSuccessModel<UpdateAppModel> and hands it to
 * RewardResultDispatcher on the main thread. Every exception is caught and printed, so request
 * never throws.
 */
package com.bralario.like.ui.activity

import com.app.base.data.RspErrorModel
import com.app.base.data.RspSuccessModel
import com.app.base.data.UpdateAppModel
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import ui.size.JsonParser

internal class UpdateAppRequest(
    private val json: String,
    private val onError: ((RspErrorModel) -> Unit)?,
    private val onSuccess: ((Any?) -> Unit)?,
) {
    fun request() {
        try {
            var error: RspErrorModel
            try {
                error = JsonParser.gson.fromJson(json, RspErrorModel::class.java)
                // For example, code 10101 goes to onError and stops here, while code 0 falls
                // through to the success parse.
                if (error.code != 0) {
                    // 业务错误码，交给错误回调
                    onError?.invoke(error)
                    return
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // If the error parse throws, onError gets code -1.
                onError?.invoke(RspErrorModel(e.message ?: "", -1, null))
                return
            }
            try {
                val reward: RspSuccessModel<UpdateAppModel> = JsonParser.gson
                    .fromJson(json, UpdateAppResponseType().type)
                // This launch is on Main, and dispatch launches once more on Main before the toast
                // runs.
                GlobalScope.launch(Dispatchers.Main, block = {
                    RewardResultDispatcher(reward, onSuccess).dispatch()
                })
            } catch (e: Exception) {
                try {
                    e.printStackTrace()
                    // If the success parse fails, onError gets the code-0 model from the first
                    // parse.
                    onError?.invoke(error)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
