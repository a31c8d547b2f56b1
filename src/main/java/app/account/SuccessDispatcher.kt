/*
 * Runs RewardToastHandler in a new coroutine on the main dispatcher.
 */
package app.account

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SuccessDispatcher(
    private val data: Any?,
    private val onSuccess: ((Any?) -> Unit)?,
) {
    /**
     * Returns the launched Job; ResponseParser already calls this from a main-thread coroutine.
     */
    fun handle() = GlobalScope.launch(Dispatchers.Main) {
        RewardToastHandler(onSuccess, data).handle()
    }
}
