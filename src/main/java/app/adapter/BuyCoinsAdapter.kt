/*
 * Binds coin packs from the inherited goods list into the adapter_buy_coins layout, showing
 * amount, bonus, price, struck-through original price, a discount label and a shaking badge for
 * activity items. Selection lives in the inherited selectedPosition. Tapping a row or its price
 * sets it and redraws the whole list, but only the price tap also reports the position through
 * onSelect. Each optional view's visibility is recomputed on every bind, so reused rows don't keep
 * another item's state.
 */
package app.adapter

import android.annotation.SuppressLint
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.holder.ItemViewHolder
import app.ui.binding.BuyCoinsItemBinding
import app.util.formatThousands
import app.util.setOnDebouncedClick
import com.app.base.data.GoodsModel
import com.followers.likes.ig.R
import ui.size.AppUtils
import ui.size.SizeUtils

class BuyCoinsAdapter() : GoodsListAdapter() {

    override fun getItemCount(): Int {
        return goods.size
    }

    override fun getItemViewType(position: Int): Int {
        // Items with type 11 get their own view type, but onCreateViewHolder ignores viewType, so
        // both types inflate the same layout.
        return if (goods[position].type == 11) {
            11
        } else {
            0
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val goods: GoodsModel = goods[position]
        val v: BuyCoinsItemBinding = BuyCoinsItemBinding.bind(holder.itemView)
        v.textView.text = "x${formatThousands(goods.numbers)}"
        // Bonus text is written only when there is a bonus. When the bonus is zero the view is
        // hidden below, so text left from a reused row stays invisible.
        if (goods.give_good_numbers != 0) {
            val num = formatThousands(goods.give_good_numbers.toString())
            v.num.text = SpannableStringBuilder(String.format(context!!.getString(R.string.coin_tip), num))
        }
        v.more.visibility = if (goods.activity_type == 1) {
            View.VISIBLE
        } else {
            View.GONE
        }
        v.num.visibility = if (goods.give_good_numbers != 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
        v.price.text = String.format(context!!.getString(R.string.money), goods.price)
        v.oPrice.visibility = if (goods.original_price != goods.price) {
            View.VISIBLE
        } else {
            View.GONE
        }
        v.oPrice.text = String.format(context!!.getString(R.string.money), goods.original_price)
        v.oPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        // Shrink the decimal part of the price
        if (v.price.text.contains(".")) {
            // The span runs from the first dot to the end. If the formatted price reads 9.99, the
            // characters .99 are drawn at 8sp while the whole part keeps the layout's size.
            val spannable = SpannableStringBuilder(v.price.text.toString())
            spannable.setSpan(
                AbsoluteSizeSpan(
                    SizeUtils.spToPx(context!!, 8f).toInt()
                ), spannable.indexOf("."), spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            v.price.text = spannable
        }
        v.container.visibility = if (v.oPrice.visibility == View.VISIBLE) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // This method never sets sale's visibility, so its text is filled only when the view is
        // already visible. The discount figure is cut to a whole number by toInt.
        if (v.sale.visibility == View.VISIBLE) {
            v.sale.text = String.format(
                context!!.getString(R.string.off),
                AppUtils.percentOf(AppUtils.discountPercent(goods.price.toDouble(), goods.original_price.toDouble()),
                    100.0).toInt().toString()
            )
        }
        // position is captured at bind time. notifyDataSetChanged then rebinds every row, so the
        // previously selected row loses its isSelected state.
        v.rootFrame.setOnClickListener {
            selectedPosition = position
            notifyDataSetChanged()
        }
        v.rootFrame.isSelected = selectedPosition == position
        // A new shake is attached only when the badge is visible and has none yet; otherwise the
        // animation is cleared.
        if (v.more.visibility == View.VISIBLE && v.more.animation == null) {
            v.more.animation = createShakeAnimation(1)
        } else {
            v.more.clearAnimation()
        }
        v.price.setOnDebouncedClick {
            selectedPosition = position
            onSelect(position)
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        return ItemViewHolder(inflater!!.inflate(R.layout.adapter_buy_coins, parent, false))
    }

}
