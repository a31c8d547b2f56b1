/*
 * Queues RewardToastCoroutine as a new main-dispatcher coroutine; run returns its Job, and even
 * when called from the main thread the work runs as a separately dispatched task.
 */
package com.app.comm.ui.activity

import com.app.base.data.RspSuccessModel
import com.app.base.data.UpdateAppModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class ShowSuccessCoroutine(

    private val model: RspSuccessModel<UpdateAppModel>,

    private val onSuccess: ((Any?) -> Unit)?

) {

    fun run() =
        GlobalScope.launch(
            Dispatchers.Main
        ) { RewardToastCoroutine(onSuccess, model).run() }
}
