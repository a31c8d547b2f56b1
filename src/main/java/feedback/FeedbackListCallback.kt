package feedback

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.FeedbackAdapter
import app.ui.binding.FeedbackListBinding
import app.util.DialogHelper
import app.util.addLoadMoreListener
import com.app.base.data.FeedBackListModel
import com.bralario.like.ui.activity.feedback.FeedbackDetailActivity
import listener.ItemClickListener
import network.ActivityNavigator

/**
 * Adapts the loaded feedback list to the adapter and updates pagination/loading flags.
 */
internal class FeedbackListCallback(
    private val binding: FeedbackListBinding,
    private val activity: AppCompatActivity,
    private val viewModel: FeedBackViewModel
) : (ArrayList<FeedBackListModel>?) -> Unit {
    override fun invoke(feedBackListModels: ArrayList<FeedBackListModel>?) {
        // An empty or null result on page 1 means a refresh found nothing, so old items are
        // cleared. On later pages it marks the end of the list. page is not advanced.
        if (feedBackListModels.isNullOrEmpty()) {
            val adpater = binding.rv.adapter as FeedbackAdapter?
            if (adpater != null) {
                if (viewModel.page == 1) {
                    adpater.feedbacks.clear()
                } else {
                    adpater.setNoMoreData(true)
                }
                // The empty state shows only if the adapter holds no items afterwards.
                binding.layoutNodata.visibility = if (adpater.itemCount < 1) View.VISIBLE else View.GONE
                adpater.notifyDataSetChanged()
            }
            // No adapter means nothing has ever loaded, so show the empty state.
            if (binding.rv.adapter == null) {
                binding.layoutNodata.visibility = View.VISIBLE
            }
        } else {
            if (binding.rv.adapter == null) {
                // The first non-empty load creates the adapter; page moves on to the next page,
                // which scrolling to the end asks for.
                val adapter = FeedbackAdapter().apply {
                    this.feedbacks = feedBackListModels
                    setOnItemClickListener(object : ItemClickListener {
                        override fun onItemClick(view: View, position: Int) {
                            // Guards against a position from a list that has since shrunk.
                            if (position < feedbacks.size) {
                                ActivityNavigator.start(activity, FeedbackDetailActivity::class.java, "id" to feedbacks[position].id)
                            }
                        }
                    })
                }
                binding.rv.adapter = adapter
                binding.rv.layoutManager = LinearLayoutManager(activity)
                viewModel.page++
                binding.rv.addLoadMoreListener {
                    if (!adapter.isNoMoreData()) viewModel.loadFeedback(false)
                }
            } else {
                val adpater = binding.rv.adapter as FeedbackAdapter?
                if (adpater != null) {
                    // Page 1 replaces the list (refresh) and later pages append. page advances
                    // only after a non-empty load into an existing adapter.
                    if (viewModel.page != 1) {
                        adpater.feedbacks.addAll(feedBackListModels)
                    } else {
                        adpater.feedbacks = feedBackListModels
                    }
                    adpater.notifyDataSetChanged()
                    viewModel.page++
                    adpater.setNoMoreData(false)
                }
            }
            binding.layoutNodata.visibility = View.GONE
        }
        // The loading dialog is dismissed after every result, empty or not.
        DialogHelper.dismiss()
    }
}
