/*
 * Validates the feedback text, shows a loading dialog and submits through FeedBackViewModel,
 * uploading attached photos first when there are any. Validation and photos come from binding,
 * while the submitted text and activity come from submitBinding.
 */
package feedback

import android.app.Activity
import android.content.Context
import android.view.View
import app.ui.binding.ActivityFeedbackBinding
import app.util.DialogHelper
import app.util.launchInViewModelDefault
import app.adapter.PhotoAdapter
import com.followers.likes.ig.R

class SubmitClickListener(
    private val binding: ActivityFeedbackBinding,
    private val context: Context,
    private val viewModel: FeedBackViewModel,
    private val submitBinding: ActivityFeedbackBinding
) {

    fun onSubmitClick(view: View) {
        // Empty text puts an error on the field and returns before the loading dialog is shown.
        if (binding.contentEditText.text.isNullOrEmpty()) {
            binding.contentEditText.error = context.getString(R.string.content_null)
            return
        }

        // The photo list's adapter must be PhotoAdapter, or this cast throws.
        val adapter = binding.photosRecyclerView.adapter as PhotoAdapter

        // The context must be an Activity or this cast throws; the dialog is shown before either
        // the upload or the submission path starts.
        DialogHelper.showLoading(context as Activity)

        if (adapter.photos.isNotEmpty()) {
            // submitFeedback runs only after uploadAttachments hands back the URL list, inside a
            // view-model coroutine.
            viewModel.uploadAttachments(context, adapter.photos) { urlsList ->
                viewModel.launchInViewModelDefault {
                    try {
                        viewModel.submitFeedback(
                            submitBinding.root.context as Activity,
                            submitBinding.contentEditText.text.toString(),
                            urlsList
                        )
                    } catch (e: Exception) {
                        // Submission failures are ignored here
                    }
                }
            }
        } else {
            // Without photos, the submission runs directly on the calling thread with an empty URL
            // list and no surrounding try.
            viewModel.submitFeedback(
                submitBinding.root.context as Activity,
                submitBinding.contentEditText.text.toString(),
                arrayListOf()
            )
        }
    }
}
