package app.adapter.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.holder.ItemViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import listener.ItemClickListener

/**
 * The base of the app's list adapters. onCreateViewHolder keeps the list's context, inflater and
 * Glide for the rows (subclasses call it first); onBindViewHolder makes a tap on a row reach the
 * ItemClickListener.
 */
abstract class AdapterBase : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var context: Context? = null
        private set
    var inflater: LayoutInflater? = null
        private set
    var glide: RequestManager? = null
        private set
    var clickListener: ItemClickListener? = null

    /** True once a later page came back empty: there is nothing more to load. */
    var noMoreData = false

    fun setOnItemClickListener(listener: ItemClickListener?) {
        clickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        inflater = LayoutInflater.from(parent.context)
        glide = Glide.with(parent)
        return ItemViewHolder(View(parent.context))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.setOnClickListener { view -> clickListener?.onItemClick(view, holder.bindingAdapterPosition) }
    }
}
