/*
 * ErrorHandler runs this on the main dispatcher; it closes any loading dialog before forwarding
 * the unchanged code, message and throwable or falling back to a toast.
 */
package app.network

import app.activity.AppApplication
import android.widget.Toast
import com.app.base.R
import app.util.DialogHelper
import app.util.showMessage

/**
 * 在主线程回调中执行网络错误处理与提示。
 *
 * 若 [callback] 提供，则由其继续处理错误；否则默认弹出 Toast 提示网络异常。
 */
internal class NetworkErrorDispatch(
    private val code: Int,
    private val msg: String?,
    private val error: Throwable?,
    private val callback: ((Int, String?, Throwable?) -> Unit)?
) {

    fun run() {
        DialogHelper.dismissLoading()
        if (callback != null) {
            callback.invoke(this.code, this.msg, this.error)
        } else {
            // With no callback and a null appContext, the error is dropped without any message.
            AppApplication.appContext?.let { context ->
                DialogHelper.dismissLoading()
                showMessage(
                    context,
                    Toast.LENGTH_LONG,
                    context.getString(R.string.network_low)
                )
            }
        }
    }
}
