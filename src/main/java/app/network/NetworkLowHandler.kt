/*
 * Reacts to a low-network failure in a fixed order: it dismisses loading, shows network_low as
 * message type 2, passes code -1 with the same text to onError, then calls onFinish.
 */
package app.network

import android.content.Context
import app.activity.AppApplication
import app.util.DialogHelper
import app.util.showMessage
import com.app.base.R

class NetworkLowHandler(
    private val context: Context,
    private val onError: ((Int, String?, Throwable?) -> Unit)?,
    private val onFinish: (() -> Unit)?
) : Function0<Unit> {
    override fun invoke() {
        DialogHelper.dismissLoading()
        showMessage(context, 2, AppApplication.appContext!!.getString(R.string.network_low))
        onError?.invoke(-1, AppApplication.appContext!!.getString(R.string.network_low), null)
        onFinish?.invoke()
    }
}
