/*
 * Shows search results as tappable service tiles, each with an icon and background that
 * getServiceImages picks from the result's type and lowercased name. Tapping a tile opens
 * ServiceDetailActivity with the result name passed under "cate_name".
 */
package app.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.base.AdapterBase
import app.ui.binding.ClassTypeItemBinding
import com.app.base.data.SearchResultModel
import com.bralario.like.ui.activity.ServiceDetailActivity
import com.followers.likes.ig.R
import app.helper.getServiceImages
import app.adapter.holder.ItemViewHolder
import network.ActivityNavigator
import app.util.setOnDebouncedClick

class SearchResultAdapter : AdapterBase() {

    var results = ArrayList<SearchResultModel>()
    var selectedPosition = -1

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = results[position]
        ClassTypeItemBinding.bind(holder.itemView).apply {
            // Index 0 of images is the icon and index 1 is the container background.
            val images = getServiceImages(context!!, item.type, item.name.lowercase())
            iconView.setImageResource(images[0])
            containerLayout.setLayoutBackground(images[1])
            textView.text = item.name
            root.setOnDebouncedClick {
                // Navigation is skipped if the adapter has no context when the click arrives.
                context?.also { context ->
                    ActivityNavigator.startActivity(
                        context, ServiceDetailActivity::class.java, "cate_name" to item.name
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        val view = inflater!!.inflate(R.layout.adapter_class_type, parent, false)
        val viewHolder = ItemViewHolder(view)
        // RecyclerView will not reuse these holders for other positions.
        viewHolder.setIsRecyclable(false)
        return viewHolder
    }

    override fun getItemCount(): Int {
        // There is one tile per result, with no footer or extra rows.
        return results.size
    }
}
