package com.bralario.like.ui.activity

import com.app.base.data.RspErrorModel
import network.RequestConfig
import sf.c2_2
import sf.i_2
import sf.k1_2

internal class ErrorResponseCallback(
    private val failureCallback: ((Int, String?, Throwable?) -> Unit)?,
    private val request: RequestConfig,
) : Function1<RspErrorModel, Unit> {
    override fun invoke(error: RspErrorModel) {
        onError(error)
    }

    private fun onError(error: RspErrorModel) {
        // Handling is scheduled through i_2.e, with the same arguments RewardResultDispatcher
        // uses, rather than run inside invoke.
        i_2.e(c2_2.c, k1_2.e(), null, { _, _ ->
            ErrorCodeHandler(error, failureCallback, request).handle()
        }, 2, null)
    }
}
