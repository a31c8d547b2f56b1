/*
 * Renders the inherited goods list as sale cards with a bonus caption, a current price and a
 * struck-through original price, and highlights one selected card. A card spans nearly the full
 * screen when it is the only item and 80% of the width otherwise. The selection lives in
 * selectedPosition: tapping the coins view sets it, calls onSelect and redraws every row so that
 * only one card is highlighted, while tapping the shadow sets it without calling onSelect.
 * getItemViewType gives type 11 goods their own view type.
 */
package app.adapter

import android.annotation.SuppressLint
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.GoodsListAdapter
import app.ui.binding.AdapterSaleCoinsBinding
import com.followers.likes.ig.R
import app.adapter.holder.ItemViewHolder
import ui.size.AppVersion
import ui.size.SizeUtils
import app.util.dpToPx
import app.util.formatThousands
import app.util.setOnDebouncedClick

class SaleCoinsAdapter : GoodsListAdapter() {
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = goods[position]
        AdapterSaleCoinsBinding.bind(holder.itemView).apply {
            // 设置购买满送的文字
            text.text = String.format(
                context!!.getString(R.string.sale_item),
                formatThousands(item.numbers),
                formatThousands(item.give_good_numbers.toString())
            )
            // 设置宽度
            root.layoutParams = (root.layoutParams as RecyclerView.LayoutParams).apply {
                // On a 1080-pixel screen a lone card is 1080 minus the 20dp margin in pixels,
                // while with several cards each one is 864 pixels wide.
                width = if (itemCount == 1) {
                    AppVersion.screenSize(context!!)[0] - dpToPx(20f)
                } else {
                    (AppVersion.screenSize(context!!)[0] * (0.8)).toInt()
                }
            }
            // 设置价格
            price.text = String.format(context!!.getString(R.string.money), item.price)
            oPrice.apply {
                // The original price is shown only when it differs from the current price.
                visibility = if (item.original_price != item.price) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                text = String.format(context!!.getString(R.string.money), item.original_price)
                // This replaces the paint flags outright, so any earlier flags are cleared in
                // favor of strike-through and anti-aliasing.
                paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            }
            // 如果价格有小数点，那么设置小数点之后的文字大小为8
            if (price.text.contains(".")) {
                // If the formatted price reads 4.99, the span covers ".99" from the dot to the
                // end, and the whole part keeps its normal size.
                val valueString = SpannableStringBuilder(price.text.toString())
                valueString.setSpan(
                    AbsoluteSizeSpan(SizeUtils.spToPx(context!!, 8f).toInt()),
                    valueString.indexOf("."), valueString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                price.text = valueString
            }
            shadow.setOnClickListener { onItemClick(position, it) }
            // The highlight is recomputed on every bind, so the full refresh after a tap clears it
            // from the card that was selected before.
            coins.isSelected = selectedPosition == position
            coins.setOnDebouncedClick {
                selectedPosition = position
                // The selection is stored before onSelect runs, so the callback sees the new
                // value.
                onSelect(position)
                notifyDataSetChanged()
            }
        }
    }

    private fun onItemClick(position: Int, view: View) {
        selectedPosition = position
        // Unlike a tap on the coins view, this does not call onSelect.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        val view = inflater!!.inflate(R.layout.adapter_sale_coins, parent, false)
        return ItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        return goods.size
    }

    override fun getItemViewType(position: Int): Int {
        // Only type 11 is told apart; every other type maps to 0, though both inflate the same
        // layout.
        return if (goods[position].type != 11) {
            0
        } else {
            11
        }
    }
}
