/*
 * Shows a list of images, one per URL in imageUrls, each loaded into its row's photoView through
 * the base class's glide instance.
 */
package app.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.adapter.base.AdapterBase
import app.adapter.holder.ItemViewHolder
import app.ui.binding.AdapterImageViewItemBinding

import com.followers.likes.ig.R

class ImageListAdapter: AdapterBase() {
	
	var imageUrls = arrayListOf<String>()
	
	override fun getItemCount(): Int {
		return imageUrls.size
	}
	
	
	override fun onBindViewHolder(
		holder: RecyclerView.ViewHolder,
		position: Int
	) {
		super.onBindViewHolder(holder, position)
		AdapterImageViewItemBinding.bind(holder.itemView).apply {
			// glide is dereferenced with !!, so it must already be set when any row is bound.
			glide!!.load(imageUrls[position]).into(photoView)
		}
	}

	override fun onCreateViewHolder(
		parent: ViewGroup,
		viewType: Int
	): RecyclerView.ViewHolder {
		super.onCreateViewHolder(parent, viewType)
		return ItemViewHolder(
			inflater!!.inflate(R.layout.adapter_image_view_item, parent,false))
	}

}
