/*
 * Posts a parsed success model to the main dispatcher, where RewardMessageDisplay calls onSuccess
 * and shows any alert or reward message.
 */
package feedback

import com.app.base.data.RspSuccessModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

fun SuccessResponseDispatch(
    it: RspSuccessModel<Any>,
    onSuccess: ((data: RspSuccessModel<Any>) -> Unit)?
) {
    GlobalScope.launch(Dispatchers.Main) {
        RewardMessageDisplay(
            onSuccess = onSuccess,
            it = it
        )
    }
}
