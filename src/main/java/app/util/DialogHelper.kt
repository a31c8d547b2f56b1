package app.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ProgressBar
import divider.AppDialog

/**
 * The app's one loading dialog, and its custom dialogs.
 */
object DialogHelper {
    private var loading: AppDialog? = null

    /** Shows the loading dialog on [context], an activity; a second call while it shows does nothing. */
    fun showLoading(context: Context) {
        if (loading?.isShowing == true || context !is Activity || context.isFinishing) return
        loading = AppDialog(context, ProgressBar(context)).apply {
            setCancelable(false)
            show()
        }
    }

    fun dismissLoading() {
        // The dialog's activity may already be gone, and with it the window.
        runCatching { loading?.dismiss() }
        loading = null
    }

    /** Shows [view] in a dialog on [activity]; [cancelable] false keeps it up on back and outside taps. */
    fun createDialog(activity: Activity, view: View, cancelable: Boolean = true): AppDialog =
        AppDialog(activity, view).apply {
            setCancelable(cancelable)
            show()
        }
}
