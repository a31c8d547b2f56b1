package app.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ProgressBar
import divider.AppDialog

/**
 * The app's one loading dialog, and its custom dialogs. The files call the same two actions
 * under several names: each name below is one of those calls.
 */
object DialogHelper {
    val instance get() = this
    private var loading: AppDialog? = null

    /** Shows the loading dialog on [context], an activity; a second call while it shows does nothing. */
    fun showLoading(context: Context) {
        if (loading?.isShowing == true || context !is Activity || context.isFinishing) return
        loading = AppDialog(context, ProgressBar(context)).apply {
            setCancelable(false)
            show()
        }
    }

    fun show(context: Context) = showLoading(context)
    fun showLoadingDialog(context: Context) = showLoading(context)

    fun dismissLoading() {
        // The dialog's activity may already be gone, and with it the window.
        runCatching { loading?.dismiss() }
        loading = null
    }

    fun dismiss() = dismissLoading()
    fun hideLoading() = dismissLoading()
    fun dismissDialog() = dismissLoading()
    fun dismissLoadingDialog() = dismissLoading()
    fun hide() = dismissLoading()
    fun clear() = dismissLoading()
    fun clearPending() = dismissLoading()
    fun clearCache() = dismissLoading()
    fun closeLoadingDialog() = dismissLoading()

    /** Shows [view] in a dialog on [activity]; [cancelable] false keeps it up on back and outside taps. */
    fun createDialog(activity: Activity, view: View, cancelable: Boolean = true): AppDialog =
        AppDialog(activity, view).apply {
            setCancelable(cancelable)
            show()
        }

    fun showDialog(activity: Activity, view: View, cancelable: Boolean = true) = createDialog(activity, view, cancelable)
    fun showCustomDialog(activity: Activity, view: View) = createDialog(activity, view)
}
