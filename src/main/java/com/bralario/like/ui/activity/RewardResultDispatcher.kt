/*
 * Hands a response and callback to RewardToastAction, which runs on the main thread through a
 * GlobalScope coroutine.
 */
package com.bralario.like.ui.activity

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

internal class RewardResultDispatcher(
    private val response: Any?,
    private val callback: ((Any?) -> Unit)?,
) {
    fun dispatch() {
        GlobalScope.launch(Dispatchers.Main, block = {
            RewardToastAction(callback, response).show()
        })
    }
}
