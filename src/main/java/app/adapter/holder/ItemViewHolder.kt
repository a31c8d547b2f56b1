package app.adapter.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row holder that adds nothing to RecyclerView's: rows bind their views from itemView. */
class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
