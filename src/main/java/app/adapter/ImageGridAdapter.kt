/*
 * Shows each URL as a centre-cropped thumbnail loaded through the base adapter's Glide. mode is
 * read when a row binds and again when it is tapped, so set it before the list first binds, or
 * rebind afterwards. Bind does not call super, so a tap reaches only this adapter's own listener
 * and never the base ItemClickListener. In mode 1 a tap opens a dialog whose pager starts at the
 * tapped image, with an "n/total" counter kept in step by a page callback.
 */
package app.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.adapter.base.AdapterBase
import app.adapter.holder.ItemViewHolder
import app.ui.binding.ImageViewDialogBinding
import app.ui.binding.PhotoItemBinding
import app.util.DialogHelper
import com.followers.likes.ig.R

/**
 * Thumbnails of a message's images. With mode 1 the grid is read-only: no delete mark, and a tap
 * opens the images full size in a pager.
 */
class ImageGridAdapter(private val urls: List<String>) : AdapterBase() {
    /**
     * Only 1 makes the grid read-only; 0 and any other value show the delete mark and ignore taps.
     */
    var mode = 0

    override fun getItemCount() = urls.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The super call stores the inflater and Glide that the !! uses below rely on.
        super.onCreateViewHolder(parent, viewType)
        return ItemViewHolder(inflater!!.inflate(R.layout.adapter_photo, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        PhotoItemBinding.bind(holder.itemView).apply {
            delete.visibility = if (mode == 1) View.GONE else View.VISIBLE
            glide!!.load(urls[position]).centerCrop().into(image)
            // The position is read when the tap happens, so it is still right after rows move.
            root.setOnClickListener { if (mode == 1) showLarge(holder.bindingAdapterPosition) }
        }
    }

    private fun showLarge(position: Int) {
        // A context that is not an Activity makes the tap do nothing.
        val activity = context as? Activity ?: return
        val dialogBinding = ImageViewDialogBinding.inflate(activity.layoutInflater)
        dialogBinding.viewPager.adapter = ImageListAdapter().apply { imageUrls = ArrayList(urls) }
        dialogBinding.viewPager.setCurrentItem(position, false)
        // For example, tapping the third of five images shows "3/5".
        dialogBinding.textView.text = "${position + 1}/${urls.size}"
        dialogBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(page: Int) {
                dialogBinding.textView.text = "${page + 1}/${urls.size}"
            }
        })
        val dialog = DialogHelper.createDialog(activity, dialogBinding.root)
        dialogBinding.closeView.setOnClickListener { dialog.dismiss() }
    }
}
