/*
 * Shows string options as a single-choice list. Tapping a row records its position and redraws
 * every row, so only the chosen row reports isSelected.
 */
package app.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AdapterRequestTypeBinding
import app.adapter.base.AdapterBase
import com.followers.likes.ig.R
import app.adapter.holder.ItemViewHolder

class RequestTypeAdapter : AdapterBase() {
    var options: ArrayList<String> = arrayListOf()
    /**
     * -1 means no option is chosen yet.
     */
    var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, i)

        val itemView = inflater!!.inflate(R.layout.adapter_request_type, parent, false)
        return ItemViewHolder(itemView)
    }

    override fun getItemCount() = options.size
    @SuppressLint("RecyclerView", "NotifyDataSetChanged")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        val item = options[position]

        val v = AdapterRequestTypeBinding.bind(holder.itemView)

        v.userName.text = item

        v.root.setOnClickListener {
            // Uses the position captured at bind time, and refreshes all rows so the previously
            // chosen row clears.
            selectedPosition = position
            notifyDataSetChanged()
        }

        // Set on every bind so that recycled rows drop stale selection state.
        v.root.isSelected = selectedPosition == position
    }
}
