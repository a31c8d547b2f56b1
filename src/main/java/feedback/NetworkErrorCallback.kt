/*
 * Reports a weak network: hides loading, shows the network_low string, then calls w with code -1
 * and that string, then x.
 */
package feedback

import android.content.Context
import app.activity.AppApplication
import app.util.DialogHelper
import app.util.showMessage
import com.app.base.R

fun NetworkErrorCallback(
    context: Context,
    w: ((code: Int, msg: String?, throwable: Throwable?) -> Unit)?,
    x: (() -> Unit)?
) {
    DialogHelper.dismissLoading()
    // appContext must be set, or this throws before either callback runs.
    showMessage(context, 2,AppApplication.appContext!!.getString(R.string.network_low))
    w?.invoke(-1,AppApplication.appContext!!.getString(R.string.network_low),null)
    x?.invoke()

}
