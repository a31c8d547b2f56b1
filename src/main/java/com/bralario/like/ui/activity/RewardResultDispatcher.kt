package com.bralario.like.ui.activity

import sf.c2_2
import sf.i_2
import sf.k1_2

internal class RewardResultDispatcher(
    private val response: Any?,
    private val callback: ((Any?) -> Unit)?,
) {
    fun dispatch() {
        // The callback and message run inside the scheduled block, not when dispatch() is called.
        i_2.e(c2_2.c, k1_2.e(), null, { _, _ ->
            RewardToastAction(callback, response).show()
        }, 2, null)
    }
}
