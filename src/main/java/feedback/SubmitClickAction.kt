/*
 * Handles a click on the reply form. Empty text puts an error on the field and keeps the dialog
 * open. Otherwise the dialog is cancelled and the reply is sent, with any photos in the
 * PhotoAdapter uploaded first and the returned image strings passed to replyToFeedback.
 */
package feedback

import android.app.Activity
import android.view.View
import app.adapter.PhotoAdapter
import app.ui.binding.DialogImagePickerBinding
import app.util.DialogHelper
import com.followers.likes.ig.R
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Gathers form input and delegates reply submission, uploading attachments when needed.
 */
internal class SubmitClickAction(
    private val binding: DialogImagePickerBinding,
    private val activity: Activity,
    private val dialog: BottomSheetDialog,
    private val viewModel: FeedBackViewModel,
    private val feedbackId: String
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Null and empty text are treated the same, while text made only of whitespace still
        // passes.
        if (binding.etQuestion.text == null || binding.etQuestion.text!!.isEmpty()) {
            binding.etQuestion.error = activity.getString(R.string.content_null)
        } else {
            dialog.cancel()
            val photoAdapter = (binding.rv.adapter) as PhotoAdapter
            if (photoAdapter.photos.isNotEmpty()) {
                DialogHelper.showLoading(activity)
                // The loading dialog stays up through the upload. The callback sends the reply
                // with the returned images and only then dismisses it.
                viewModel.uploadAttachments(activity, photoAdapter.photos) { images: ArrayList<String> ->
                    viewModel.replyToFeedback(
                        activity,
                        feedbackId,
                        binding.etQuestion.text.toString(),
                        images
                    )
                    DialogHelper.dismissLoading()
                }
            } else {
                // With no photos, the reply goes out at once with null images and no loading
                // dialog shown here.
                viewModel.replyToFeedback(
                    activity,
                    feedbackId,
                    binding.etQuestion.text.toString(),
                    null
                )
            }
        }
    }
}
