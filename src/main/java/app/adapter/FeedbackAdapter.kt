/*
 * Shows each FeedBackListModel in feedbacks as an adapter_feedback_list_m row with its
 * description, its reply time as date and minute, and an unread marker.
 */
package app.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FeedbackItemBinding
import com.app.base.data.FeedBackListModel
import com.followers.likes.ig.R
import app.adapter.base.AdapterBase
import app.adapter.holder.ItemViewHolder
import app.util.formatDateHourMinute

class FeedbackAdapter : AdapterBase() {

    var feedbacks = arrayListOf<FeedBackListModel>()

    override fun getItemCount(): Int {
        return feedbacks.size
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val model = feedbacks[position]

        FeedbackItemBinding.bind(holder.itemView).apply {
            descView.text = model.desc
            // reply_at is in seconds
            timeView.text =
                model.reply_at.times(1000).formatDateHourMinute()
            // Only is_read equal to 0 counts as unread. Any other value uses GONE, so the marker
            // takes up no space.
            unReadView.visibility =
                if (model.is_read == 0) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        // The row is inflated without being attached, and RecyclerView attaches it itself.
        return ItemViewHolder(
            inflater!!.inflate(
                R.layout.adapter_feedback_list_m,
                parent, false
            )
        )
    }
}
