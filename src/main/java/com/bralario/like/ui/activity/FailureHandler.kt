/*
 * Failure callback that switches to the main dispatcher, dismisses the loading dialog, and
 * forwards code, message and error to the wrapped onFailure, or shows the generic network_low
 * message when none is given.
 */
package com.bralario.like.ui.activity

import app.activity.AppApplication
import com.app.base.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.util.DialogHelper
import app.util.showMessage

// Reports a request failure on the main thread, falling back to a generic network message
internal class FailureHandler(
    private val onFailure: ((Int, String?, Throwable?) -> Unit)?
) : (Int, String?, Throwable?) -> Unit {
    override fun invoke(code: Int, msg: String?, error: Throwable?) {
        GlobalScope.launch(Dispatchers.Main) {
            DialogHelper.dismissLoading()
            // Invoke returns Unit, which is non-null, so the Elvis fallback runs only when
            // onFailure is null and appContext is set.
            onFailure?.invoke(code, msg, error)
                ?: AppApplication.appContext?.let {
                    DialogHelper.dismissLoading()
                    showMessage(
                        it,
                        1,
                        it.getString(R.string.network_low)
                    )
                }
        }
    }
}
