/*
 * Adapts an order success response for the optional callback, which is called only when both the
 * callback and the response data are non-null.
 */
package app.account

import com.app.base.data.OrderResultModel
import com.app.base.data.RspSuccessModel

class OrderResultHandler(private val callback: ((OrderResultModel)
-> Unit)?) : (RspSuccessModel<OrderResultModel>) -> Unit {

    override fun invoke(it: RspSuccessModel<OrderResultModel>) {
        handleData(it)
    }

    private fun handleData(it: RspSuccessModel<OrderResultModel>) {
        (it.data)?.let {
            callback?.invoke(it)
        }
    }


}
