/*
 * Launches rewardToastCoroutine on the main dispatcher with the parsed banner response and success
 * callback, and returns without waiting for it.
 */
package com.app.comm.ui.activity

import com.app.base.data.BannerModel
import com.app.base.data.RspSuccessModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

suspend fun mainThreadDispatchCoroutine(
    model: RspSuccessModel<List<BannerModel>>,
    onSuccess: ((RspSuccessModel<List<BannerModel>>) -> Unit)?
) {
    GlobalScope.launch(Dispatchers.Main) { rewardToastCoroutine(onSuccess, model) }
}
