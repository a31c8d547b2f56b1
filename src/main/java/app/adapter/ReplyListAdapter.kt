/*
 * Draws a message thread as chat bubbles from a list of Msg items. Each bind sets both sides'
 * icon, name and date views explicitly, because recycled holders keep whatever an earlier message
 * left. Messages from "customer" sit on the right with the avatar from avatarUrl and a blue
 * bubble; all others sit on the left with the service label, a green bubble and an unread dot.
 * Attached files appear in a nested grid whose column count and spacing are rebuilt on each bind.
 */
package app.adapter

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ReplyListItemBinding
import app.util.GridSpacingItemDecoration
import app.util.dpToPx
import app.util.formatDateHourMinute
import app.util.loadImageWithOptions
import app.adapter.base.AdapterBase
import com.app.base.data.Msg
import com.bumptech.glide.request.RequestOptions
import com.followers.likes.ig.R
import app.adapter.holder.ItemViewHolder

class ReplyListAdapter() : AdapterBase() {
    /**
     * The list is kept by reference; the secondary constructor stores the caller's list itself.
     */
    var items: ArrayList<Msg> = arrayListOf()
    /**
     * Used only for the customer's own messages, loaded on every bind of such a row.
     */
    var avatarUrl = ""

    constructor(list: ArrayList<Msg>) : this() {
        items = list
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, i)
        val view = inflater!!.inflate(R.layout.adapter_reply_list, parent, false)
        return ItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        super.onBindViewHolder(holder, i)
        val item = items[i]
        val v = ReplyListItemBinding.bind(holder.itemView)
        //默认都是隐藏的，再根据条件来开启关闭
        v.unRead.visibility = View.GONE
        // The 20 dp size given to setSpecialCorner; the two sides differ only in which of the
        // first two arguments is 0.
        val padd = dpToPx(20f)
        // Any create_user other than exactly "customer", null included, is drawn on the service
        // side.
        if (item.create_user != "customer") {

            //客服
            v.icon.visibility = View.VISIBLE
            v.name.visibility = View.VISIBLE
            v.date.visibility = View.VISIBLE
            v.icon1.visibility = View.GONE
            v.name1.visibility = View.GONE
            v.date1.visibility = View.GONE
            v.name.text = context!!.getString(R.string.customer_service)
            // reply_at is multiplied by 1000 before it is passed to formatDateHourMinute.
            v.date.text = (item.reply_at * 1000).formatDateHourMinute()
            val params = v.back.layoutParams as LinearLayout.LayoutParams
            params.gravity = Gravity.LEFT
            v.back.layoutParams = params
            v.back.setSpecialCorner(0, padd, padd, padd)
            // The unread dot shows only for service messages with is_read equal to 0; the reset
            // above keeps it hidden on customer rows.
            v.unRead.visibility = if (item.is_read == 0) View.VISIBLE else View.GONE
            v.back.setLayoutBackground(context!!.resources.getColor(R.color.green1))
            v.containerText.setTextColor(context!!.resources.getColor(R.color.text))

        } else {
            v.icon.visibility = View.GONE
            v.name.visibility = View.GONE
            v.date.visibility = View.GONE
            v.icon1.visibility = View.VISIBLE
            v.name1.visibility = View.VISIBLE
            v.date1.visibility = View.VISIBLE
            v.name1.text = context!!.getString(R.string.me)
            v.date1.text = (item.reply_at * 1000).formatDateHourMinute()

            val params = v.back.layoutParams as LinearLayout.LayoutParams
            params.gravity = Gravity.RIGHT
            v.back.layoutParams = params

            v.back.setSpecialCorner(padd, 0, padd, padd)
            loadImageWithOptions(avatarUrl, v.icon1, RequestOptions().circleCrop())
            v.back.setLayoutBackground(context!!.resources.getColor(R.color.blue5))
            v.containerText.setTextColor(context!!.resources.getColor(com.app.base.R.color.white))
        }

        v.containerText.text = item.desc

        //加载图片列表
        v.photos.visibility = if (!item.files.isNullOrEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // With no files, only the visibility changes; the grid setup below runs only when there is
        // at least one file.
        if (!item.files.isNullOrEmpty()) {
            // Each bind builds a fresh grid adapter over this message's files and turns off nested
            // scrolling, so the outer list handles scrolling.
            v.photos.adapter = ImageGridAdapter(item.files!!).apply { mode = 1 }
            v.photos.isNestedScrollingEnabled = false
            // A rebound holder drops its old spacing first, so the layout manager, its column
            // count and the spacing follow this message's files without stacking.
            if (v.photos.itemDecorationCount > 0) v.photos.removeItemDecorationAt(0)
            // One to three files give that many columns; four or more cap at 3. For example, 2
            // files give 2 columns, and 5 files give 3 columns over two rows.
            val columnCount: Int = if (item.files!!.size < 4) {
                item.files!!.size
            } else {
                3
            }
            v.photos.layoutManager = GridLayoutManager(context, columnCount)
            // The span passed here always equals columnCount, since columnCount never exceeds 3.
            // The gap is 7.33 dp.
            v.photos.addItemDecoration(
                GridSpacingItemDecoration(
                    if (columnCount < 3) {
                        columnCount
                    } else {
                        3
                    }, dpToPx(7.33f), false
                )
            )
        }
    }

}
