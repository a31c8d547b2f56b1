/*
 * Entry point for a string response. It wraps onError in an ErrorCallbackHandler and parses on the
 * IO dispatcher, so both callbacks later run on Main.
 */
package com.app.comm.ui.activity

import com.app.base.data.BannerModel
import com.app.base.data.RspSuccessModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import network.RequestConfig

class ResponseStringHandler(
    private val onError: ((Int, String?, Throwable?) -> Unit)?,
    private val request: RequestConfig,
    private val onSuccess: ((RspSuccessModel<List<BannerModel>>) -> Unit)?
) : (Any) -> Unit {

    override fun invoke(response: Any) {
        // A non-String response throws here before any callback runs.
        val raw = response as String
        val handleError = ErrorCallbackHandler(onError, request)
        GlobalScope.launch(Dispatchers.IO) { responseParseCoroutine(raw, handleError, onSuccess) }
    }
}
