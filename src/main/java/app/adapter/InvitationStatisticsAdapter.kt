/*
 * Keeps its own copy of the rows, so later changes to the caller's list do not show here. setData
 * does not notify the RecyclerView, so the caller must refresh it. Each row is bound by its
 * runtime type. A row of any other type sets no text, so a reused view keeps the previous row's
 * values.
 */
package app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.base.AdapterBase
import app.adapter.holder.ItemViewHolder
import app.ui.binding.AdapterInvitationBinding
import com.app.base.data.InvNumModel
import com.app.base.data.InvUserModel
import com.followers.likes.ig.R

/**
 * The rows of the invitation statistics: per period (InvNumModel: period, invited, paying) or per
 * invited user (InvUserModel: name, registration time, paid or not), under the tab's titles.
 */
class InvitationStatisticsAdapter : AdapterBase() {
    private val rows = ArrayList<Any>()

    fun setData(list: ArrayList<Any>) {
        rows.clear()
        rows.addAll(list)
    }

    override fun getItemCount() = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        return ItemViewHolder(inflater!!.inflate(R.layout.adapter_invitation, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The super call makes a tap on the row reach the ItemClickListener.
        super.onBindViewHolder(holder, position)
        val binding = AdapterInvitationBinding.bind(holder.itemView)
        when (val row = rows[position]) {
            is InvNumModel -> {
                binding.date.text = row.ym
                binding.num.text = row.count.toString()
                binding.num1.text = row.consume
            }
            is InvUserModel -> {
                binding.date.text = row.accept_username
                binding.num.text = row.created_at
                // is_consume 1 shows paid; 0 and any other value show not paid.
                binding.num1.text = context!!.getString(if (row.is_consume == 1) R.string.paid else R.string.not_paid)
            }
        }
    }
}
