/*
 * Shows each category as an icon and a label, and opens ServiceDetailActivity for the tapped one
 * with its simp and origin values as the cate and cate_name extras. The icon is chosen from
 * platform and the lowercase simp.
 */
package app.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.holder.ItemViewHolder
import app.ui.binding.ClassTypeItemBinding
import app.util.setOnDebouncedClick
import app.adapter.base.AdapterBase
import com.app.base.data.Cates
import com.bralario.like.ui.activity.ServiceDetailActivity
import com.followers.likes.ig.R
import network.ActivityNavigator
import app.helper.getServiceImages

class CategoryAdapter() : AdapterBase() {

    var platform: String = "instagram"
    var categories = arrayListOf<Cates>()
    var selectedIndex = -1

    override fun getItemCount(): Int {
        return categories.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val category = categories[position]
        val v = ClassTypeItemBinding.bind(holder.itemView)
        // Only the first entry of the list returned by getServiceImages is used.
        v.iconView.setImageResource(getServiceImages(context!!,
            platform,
            category.simp.lowercase())[0])
        v.textView.text = category.simp
        v.root.setOnDebouncedClick {
            // If context is null at click time, the click returns without navigating.
            ActivityNavigator.startActivity(context ?: return@setOnDebouncedClick,
                ServiceDetailActivity::class.java, arrayOf(
                    "cate" to category.simp,
                    "cate_name" to category.origin
                ))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        val holder = ItemViewHolder(inflater!!.inflate(R.layout.adapter_class_type, parent, false))
        // Holders marked non-recyclable are not returned to the recycled pool, so every row is
        // bound into its own holder.
        holder.setIsRecyclable(false)
        return holder
    }

}
