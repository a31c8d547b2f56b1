package app.account

import android.app.Activity
import app.share.syncUserInfo
import com.app.base.data.db.task.PayOrderModel

class PayOrderCallback(
    private val paymentViewModel: PaymentViewModel,
    private val activity: Activity,
) : (PayOrderModel) -> Unit {
    override fun invoke(payOrderModel: PayOrderModel) {
        // Type 0 goes through submitOrder, any other type through submitSkuOrder; either way the
        // user is refreshed afterwards.
        if (payOrderModel.type == 0) {
            paymentViewModel.submitOrder(payOrderModel, onOrderResult = { activity.syncUserInfo {} }, onNetworkLow = {})
        } else {
            paymentViewModel.submitSkuOrder(payOrderModel, onSkuSuccess = { activity.syncUserInfo {} }, onNetworkLow = {})
        }
    }
}
