/*
 * Parses a raw body twice, first as an error model and then as a banner list. Each result goes to
 * onError, or to onSuccess through two launches on the main dispatcher.
 */
package com.app.comm.ui.activity

import com.app.base.data.BannerModel
import com.app.base.data.RspErrorModel
import com.app.base.data.RspSuccessModel
import ui.size.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

suspend fun responseParseCoroutine(
    raw: String,
    onError: ((RspErrorModel) -> Unit)?,
    onSuccess: ((RspSuccessModel<List<BannerModel>>) -> Unit)?
) {
    // The body is first read as an error model. A non-zero code goes to onError and stops, and
    // unreadable JSON goes there with code -1.
    val errorModel = try {
        val model = JsonParser.gson.fromJson(raw, RspErrorModel::class.java)
        if (model.code != 0) {
            onError?.invoke(model)
            return
        }
        model
    } catch (e: Exception) { e.printStackTrace(); onError?.invoke(RspErrorModel(e.message ?: "", -1, null)); return }

    try {
        // The TypeToken subclass keeps the nested generic type so Gson can build a List of
        // BannerModel. The cast below is unchecked.
        val type = BannerListTypeToken().type
        val successModel = JsonParser.gson.fromJson<Any>(raw, type) as RspSuccessModel<List<BannerModel>>
        // This leaves the IO thread before dispatch, which launches on Main once more.
        GlobalScope.launch(Dispatchers.Main) {
            mainThreadDispatchCoroutine(successModel, onSuccess)
        }
    } catch (e: Exception) {
        // If the banner parse fails, onError gets the already parsed code-0 model, and a throw
        // from onError is only printed.
        try {
            e.printStackTrace()
            onError?.invoke(errorModel)
        } catch (ex: Exception) { ex.printStackTrace() }
    }
}
