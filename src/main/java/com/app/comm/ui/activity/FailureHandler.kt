/*
 * Adapts the transport's failure callback of code, message and throwable: each call launches a
 * main-dispatcher coroutine that hands the three values unchanged to FailureToastCoroutine.
 */
package com.app.comm.ui.activity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class FailureHandler(

    private val onError: ((code: Int, msg: String?, e: Throwable?) -> Unit)?

) : (Int, String?, Throwable?) -> Unit {

    override fun invoke(code: Int, message: String?, error: Throwable?) =
        handleFailure(code, message, error)

    private fun handleFailure(code: Int, message: String?, error: Throwable?) {
        GlobalScope.launch(Dispatchers.Main) {
            FailureToastCoroutine(onError, code, message, error).run()
        }
    }
}
