/*
 * Lists service names and highlights one of them. The row at selectedPosition is coloured green7
 * and every other row uses the text colour. A tap saves that row's position and then forwards the
 * click to clickListener, so the listener can read the new selection.
 */
package app.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.base.AdapterBase
import app.ui.binding.ServiceTypeItemBinding
import com.app.base.data.ServiceListModel
import com.followers.likes.ig.R
import app.adapter.holder.ItemViewHolder
import java.util.ArrayList
import app.util.setOnDebouncedClick

class ServiceTypeAdapter(var services: ArrayList<ServiceListModel> = arrayListOf()) : AdapterBase() {

    // Position of the highlighted service type
    var selectedPosition: Int = 0

    /**
     * services can be replaced or passed in through the constructor, and the count always follows
     * its current size.
     */
    override fun getItemCount(): Int = services.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val model = services[position]

        ServiceTypeItemBinding.bind(holder.itemView).apply {
            serviceNameView.text = model.service_name
            serviceNameView.setTextColor(context!!.resources.getColor(if (position == selectedPosition) R.color.green7 else R.color.text))
            root.setOnDebouncedClick {
                // The position is the one captured when the row was bound, not read again at tap
                // time. Setting it does not recolour anything by itself: rows already on screen
                // keep their colour until they are bound again.
                selectedPosition = position
                clickListener?.onItemClick(it, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        return ItemViewHolder(
            inflater!!.inflate(
                R.layout.adapter_good_type_list,
                parent, false
            )
        )
    }
}
