/*
 * Applies one page of loaded feedback to the RecyclerView and advances viewModel.page after each
 * non-empty load. An empty result clears the list on page 1 or marks the end of data on later
 * pages. A non-empty result either builds the adapter, layout manager and load-more hook on first
 * use, or replaces or appends items. Each path updates the empty-state view, and the callback ends
 * by dismissing the loading dialog.
 */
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
        if (feedBackListModels.isNullOrEmpty()) {
            val adapter = binding.rv.adapter as FeedbackAdapter?
            if (adapter != null) {
                // Page 1 with nothing returned means a refresh came back empty, so the old items
                // go. On a later page it ends paging: for example, an empty page 3 sets noMoreData
                // and keeps the items from pages 1 and 2.
                if (viewModel.page == 1) {
                    adapter.feedbacks.clear()
                } else {
                    adapter.noMoreData = true
                }
                binding.layoutNodata.visibility = if (adapter.itemCount < 1) View.VISIBLE else View.GONE
                adapter.notifyDataSetChanged()
            }
            // No adapter means nothing has ever loaded, so the empty view is shown.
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
                            if (position < feedbacks.size) {
                                ActivityNavigator.startActivity(activity, FeedbackDetailActivity::class.java, "id" to feedbacks[position].id)
                            }
                        }
                    })
                }
                binding.rv.adapter = adapter
                binding.rv.layoutManager = LinearLayoutManager(activity)
                viewModel.page++
                binding.rv.addLoadMoreListener {
                    // Further pages are requested only while the last load did not come back
                    // empty.
                    if (!adapter.noMoreData) viewModel.loadFeedback(false)
                }
            } else {
                val adapter = binding.rv.adapter as FeedbackAdapter?
                if (adapter != null) {
                    // Later pages are appended, while page 1 replaces the list, so a refresh drops
                    // any earlier pages.
                    if (viewModel.page != 1) {
                        adapter.feedbacks.addAll(feedBackListModels)
                    } else {
                        adapter.feedbacks = feedBackListModels
                    }
                    adapter.notifyDataSetChanged()
                    // A non-empty page reopens paging, and noMoreData is reset right after.
                    viewModel.page++
                    adapter.noMoreData = false
                }
            }
            binding.layoutNodata.visibility = View.GONE
        }
        // This runs on every path, whether the result was empty or not.
        DialogHelper.dismissLoading()
    }
}
