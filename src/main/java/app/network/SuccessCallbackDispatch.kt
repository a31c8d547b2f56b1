/*
 * ResponseHandler creates this once a code-0 body parses; each dispatchSuccess call queues a new
 * RewardAlertDispatch on the main dispatcher, where the callback runs before any toast.
 */
package app.network

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 在主线程派发 [value]，负责将业务成功回调交给上层。
 *
 * 处理奖励弹窗：根据状态决定展示哪种弹窗。
 */
internal class SuccessCallbackDispatch(
    private val value: Any?,
    private val callback: ((Any?) -> Unit)?
) {

    fun dispatchSuccess(o: Any?) {
        val dispatch = RewardAlertDispatch(callback, value)
        GlobalScope.launch(Dispatchers.Main) {
            dispatch.run()
        }
    }
}
