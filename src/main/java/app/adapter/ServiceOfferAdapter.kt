/*
 * Binds service offers into rows showing amount, free bonus, coin cost, struck-through base cost
 * and a discount or double label. The buy button opens ConfirmOrderActivity. terrace and parent
 * pick the row icon, and together with goodNo they are sent as extras along with the offer
 * serialized to JSON.
 */
package app.adapter

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.helper.getServiceImages
import app.adapter.holder.ItemViewHolder
import app.ui.binding.AdapterServiceListBinding
import app.util.formatThousands
import app.util.setOnDebouncedClick
import app.adapter.base.AdapterBase
import com.app.base.data.ServiceOffer
import com.bralario.like.ui.activity.ConfirmOrderActivity
import com.followers.likes.ig.R
import network.ActivityNavigator
import ui.size.AppUtils
import ui.size.JsonParser

class ServiceOfferAdapter() : AdapterBase() {

    var offers = arrayListOf<ServiceOffer>()
    var terrace: String = ""
    var parent: String = ""
    var goodNo: String = ""

    override fun getItemCount(): Int {
        return offers.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val service = offers[position]
        val v = AdapterServiceListBinding.bind(holder.itemView)
        v.icon.setImageResource(getServiceImages(context!!, terrace.lowercase(), parent.lowercase())[0])
        v.text.text = formatThousands(service.number.toString())
        v.num.visibility = if (service.give_numbers != 0) View.VISIBLE else View.GONE
        // This text is written even for a zero bonus, but the line above hides it in that case.
        v.num.text = String.format(context!!.resources.getString(R.string.free_give),
            formatThousands(service.give_numbers.toString()))
        v.coins.text = formatThousands(service.coins.toString())
        v.oldCoins.visibility = if (service.coins != service.basic_coins) View.VISIBLE else View.GONE
        v.oldCoins.text = formatThousands(service.basic_coins.toString())
        v.oldCoins.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        // Reset to visible before the rate check, because the else branch hides it and holders are
        // reused.
        v.container.visibility = View.VISIBLE
        // Rates strictly between 0 and 1 show a percent-off label cut to an integer, and rates
        // above 1 show the double label. A rate of exactly 1, or any rate at or below 0, hides the
        // container.
        if (service.rate > 0 && service.rate < 1) {
            v.desc.text = String.format(context!!.getString(R.string.off),
                AppUtils.percentOf(service.rate, 100.0).toInt().toString())
        } else if (service.rate > 1) {
            v.desc.text = context!!.getString(R.string.double_c)
        } else {
            v.container.visibility = View.GONE
        }
        v.buy.setOnDebouncedClick {
            // goodNo, terrace and parent are read from the adapter when the button is tapped, not
            // when the row is bound. service is the offer captured at bind time.
            ActivityNavigator.startActivity(context!!, ConfirmOrderActivity::class.java, arrayOf(
                "goodNo" to goodNo,
                "terrace" to terrace,
                "parent" to parent,
                "model" to JsonParser.toJson(service)
            ))
        }
    }

    /**
     * This parent parameter shadows the parent field; here it is the RecyclerView container used
     * for inflation.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        return ItemViewHolder(inflater!!.inflate(R.layout.adapter_service_list, parent, false))
    }

}
