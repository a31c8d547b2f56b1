/*
 * Lists payment records and, once any exist, a trailing footer row with a loading animation.
 * getItemCount adds the footer only when payments is non-empty, and getItemViewType marks the last
 * position as type 100 so that onCreateViewHolder inflates the footer layout for it. Each record
 * row shows a payment type name from a string array, a colored signed amount and the formatted
 * creation time. The footer collapses to zero size when noMoreData is set or the list is short,
 * and its animation starts once and is paused when no more data is expected.
 */
package app.adapter

import android.annotation.SuppressLint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AdapterRewardHistoryBinding
import app.ui.binding.FooterBinding
import com.app.base.data.PaymentModel
import com.followers.likes.ig.R
import app.adapter.holder.ItemViewHolder
import app.adapter.base.AdapterBase
import app.util.formatMonthNameDateTime

class RewardHistoryAdapter : AdapterBase() {

    var payments = ArrayList<PaymentModel>()

    override fun getItemCount(): Int {
        // An empty list yields zero rows, so no lone footer appears; 10 payments give 11 rows.
        return if (payments.size > 0) payments.size + 1 else payments.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == itemCount - 1) {
            // 100 is the footer type; onCreateViewHolder checks for the same value.
            100
        } else {
            super.getItemViewType(position)
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Every position before the last is a payment.
        if (position < itemCount - 1) {
            val item = payments[position]
            AdapterRewardHistoryBinding.bind(holder.itemView).apply {
                context?.let {
                    // payments_type counts from 1, so type 3 reads index 2 of the array, while 0
                    // or any value past the end of the array falls back to the other string.
                    text.text = if (item.payments_type - 1 in it.resources.getStringArray(R.array.payments).indices) {
                        it.resources.getStringArray(R.array.payments)[item.payments_type - 1]
                    } else {
                        context!!.getString(R.string.other)
                    }
                    // The text is the direction, the price, two spaces, then the coins label.
                    val spannableString = SpannableStringBuilder(
                        "${item.direction}${item.price}  ${it.getString(R.string.coins1)}"
                    )
                    // Only the direction and price characters are colored; with "-" and "50" the
                    // span covers 0 to 3, in red for "-" and green for any other direction.
                    spannableString.setSpan(
                        ForegroundColorSpan(
                            it.resources.getColor(
                                if (item.direction == "-") {
                                    R.color.red2
                                } else {
                                    R.color.green
                                }
                            )
                        ), 0, item.direction.length + item.price.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    desc.text = spannableString
                }
                // created_timestamp is in seconds and is scaled to milliseconds before formatting.
                time.text = formatMonthNameDateTime(item.created_timestamp * 1000)
            }
        } else {
            FooterBinding.bind(holder.itemView).apply {
                root.layoutParams = root.layoutParams.apply {
                    // itemCount includes the footer, so fewer than four payments counts as short
                    // and hides it.
                    height = if (noMoreData || itemCount < 5) {
                        0
                    } else {
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    }
                    width = if (noMoreData || itemCount < 5) {
                        // Reusing height makes a collapsed footer 0 by 0.
                        height
                    } else {
                        LinearLayout.LayoutParams.MATCH_PARENT
                    }
                }
                // The check stops each rebind from restarting an animation that is already
                // running.
                if (!animationView.isAnimating) {
                    animationView.imageAssetsFolder = ""
                    animationView.setAnimation("pos_loading.json")
                    animationView.playAnimation()
                }
                if (noMoreData) {
                    animationView.pauseAnimation()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        val view = inflater!!.inflate(
            if (viewType != 100) R.layout.adapter_reward_history else R.layout.adapter_foot,
            parent, false
        )
        return ItemViewHolder(view)
    }
}
