package com.bralario.like.ui.activity

import com.app.base.data.RspErrorModel
import network.RequestConfig
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

internal class ErrorResponseCallback(
    private val failureCallback: ((Int, String?, Throwable?) -> Unit)?,
    private val request: RequestConfig,
) : Function1<RspErrorModel, Unit> {
    override fun invoke(error: RspErrorModel) {
        onError(error)
    }

    private fun onError(error: RspErrorModel) {
        // Handling is scheduled through GlobalScope.launch, with the same arguments RewardResultDispatcher
        // uses, rather than run inside invoke.
        GlobalScope.launch(Dispatchers.Main, block = {
            ErrorCodeHandler(error, failureCallback, request).handle()
        })
    }
}
