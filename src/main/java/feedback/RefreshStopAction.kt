/*
 * A no-argument function object that sets the refresh layout's isRefreshing to false when it is
 * called.
 */
package feedback

import app.ui.binding.FeedbackListBinding

/**
 * Stops the pull-to-refresh indicator.
 */
internal class RefreshStopAction(private val binding: FeedbackListBinding) : () -> Unit {
    override fun invoke() {
        binding.refresh.isRefreshing = false
    }
}
