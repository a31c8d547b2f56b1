/*
 * Shows each Discount in discounts as a row inflated from adapter_discount_products, built only
 * from the first offer: service icons, total quantity with unit, coin price, struck-through base
 * price and a rate label. A tap on a row opens ConfirmOrderActivity with that first offer
 * serialized to JSON. The context and inflater inherited from AdapterBase are force-unwrapped, so
 * they must be non-null when rows are created and bound.
 */
package app.adapter

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.base.AdapterBase
import app.ui.binding.DiscountProductsItemBinding
import com.app.base.data.Discount
import com.bralario.like.ui.activity.ConfirmOrderActivity
import com.followers.likes.ig.R
import app.helper.getPlatformIcon
import app.helper.getServiceImages
import app.adapter.holder.ItemViewHolder
import java.util.Locale
import network.startActivity
import ui.size.AppUtils
import ui.size.JsonParser
import app.util.formatThousands
import app.util.setOnDebouncedClick

class DiscountAdapter() : AdapterBase() {

    var discounts = arrayListOf<Discount>()

    override fun getItemCount(): Int {
        return discounts.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val model = this.discounts[position]

        DiscountProductsItemBinding.bind(holder.itemView).apply {
            iconView.setImageResource(getPlatformIcon(model.terrace.lowercase(Locale.ROOT), 1))
            val iconAndBg =
                getServiceImages(
                    context!!,
                    model.terrace.lowercase(Locale.ROOT),
                    model.service_name.lowercase(Locale.ROOT)
                )
            // getServiceImages returns the icon at index 0 and the background at index 1, so it
            // needs at least two entries.
            ivIconView.setImageResource(iconAndBg[0])
            constraintLayout.setBackgroundResource(iconAndBg[1])
            // An empty offers list throws IndexOutOfBoundsException here, because only the first
            // offer is used.
            val offer = model.offers[0]
            // When action is null, the unit label is shown as "-".
            val unit = if (model.action == null) {
                "-"
            } else {
                model.action
            }
            // The shown quantity includes the bonus: number 1000 plus give_numbers 200 formats
            // 1200.
            numView.text =
                formatThousands((offer.number + offer.give_numbers).toString()) + " " + unit
            coinsView.text =
                formatThousands(offer.coins.toString())
            oldCoinsView.text = formatThousands(offer.basic_coins)
            // Assigning flags replaces any existing paint flags instead of adding to them.
            oldCoinsView.paint.flags = (Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG)
            // A rate below 1.0 fills the off template with percentOf(rate, 100.0) cut to an Int. A
            // rate of 1.0 or above shows the double_c text instead.
            if (offer.rate < 1.0) {
                descView.text =
                    String.format(
                        context!!.getString(R.string.off),
                        AppUtils.percentOf(offer.rate, 100.0).toInt().toString()
                    )
            } else {
                descView.text = context!!.getString(R.string.double_c)
            }

            // INVISIBLE keeps the badge's space, so rows with a rate of 0 or less keep the same
            // layout.
            backLayout.visibility = if (offer.rate > 0.0) View.VISIBLE else View.INVISIBLE

            root.setOnDebouncedClick {
                // The safe call means a tap does nothing while context is null. The extras pass
                // the same first offer that the row displays.
                context?.startActivity(
                    ConfirmOrderActivity::class.java,
                    "terrace" to model.terrace,
                    "parent" to model.service_name,
                    "model" to JsonParser.toJson(model.offers[0]),
                    "goodNo" to model.good_no
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        return ItemViewHolder(inflater!!.inflate(R.layout.adapter_discount_products, parent, false))
    }
}
