package feedback

import app.util.DialogHelper

/** Runs the callback, resets the ViewModel loading state and dismisses the loading dialog. **/
internal class DismissAction(
    private val callback: (() -> Unit)?,
    private val viewModel: FeedBackViewModel
) : () -> Unit {
    override fun invoke() {
        // The callback runs before loading is cleared, so it still sees loading as true.
        callback?.invoke()
        viewModel.loading = false
        DialogHelper.dismissLoading()
    }
}
