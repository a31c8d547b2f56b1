/*
 * Handles a successful feedback submission: shows the feedback_success string as message type 0,
 * then calls loadFeedback(true) on the view model.
 */
package feedback

import android.app.Activity
import app.util.showMessage
import com.app.base.data.RspSuccessModel
import com.followers.likes.ig.R

class SubmitFeedbackSuccessHandler(
    private val activity: Activity,
    private val viewModel: FeedBackViewModel
) {

    fun onSuccess(it: RspSuccessModel<Any>) {
        showMessage(activity, 0,
            activity.resources.getString(R.string.feedback_success)
        )
        viewModel.loadFeedback(true)
    }
}
