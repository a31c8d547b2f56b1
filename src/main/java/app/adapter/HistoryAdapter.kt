/*
 * Shows a list of order records in a RecyclerView, with one extra footer row after them that
 * carries a loading animation. Each record row shows a platform icon, link, category, a colored
 * status badge and a creation time. Tapping a row opens a detail dialog that rebindDetail fills
 * in, and tapping the tip icon opens a dialog that explains the stop reason. Both dialogs hold a
 * text with a clickable span that opens the feedback screen. The context, inflater, glide and
 * noMoreData values come from AdapterBase and must be set before rows are created or bound.
 */
package app.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.AdapterHistoryFollowBinding
import app.ui.binding.DetailDialogBinding
import app.ui.binding.DialogTaskErrorBinding
import app.ui.binding.FooterBinding

import app.helper.getPlatformIcon

import app.util.DialogHelper
import app.util.copyToClipboard
import app.util.formatMonthNameDateTime
import app.util.formatThousands
import app.util.setOnDebouncedClick
import app.util.showMessage

import com.app.base.data.RecordModel
import com.bralario.like.ui.activity.feedback.FeedbackActivity
import com.followers.likes.ig.R

import network.ActivityNavigator

import app.adapter.base.AdapterBase

import app.adapter.holder.ItemViewHolder

import com.bumptech.glide.request.RequestOptions

class HistoryAdapter() : AdapterBase() {
    /**
     * Backing data for the record rows; record i is shown at adapter position i, and the footer
     * takes the position right after the last record.
     */
    var records: ArrayList<RecordModel> = ArrayList()


    // 列表非空时多出一项作为页脚
    override fun getItemCount(): Int {
        // With 3 records this returns 4 and position 3 is the footer; with 0 records it returns 0,
        // so no footer row exists.
        return if (records.size > 0) records.size + 1 else records.size
    }

    /**
     * The last position gets view type 100, which onCreateViewHolder maps to the footer layout;
     * every other position keeps the base type and gets the record layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == itemCount - 1) {
            100
        } else {
            super.getItemViewType(position)
        }
    }



    /**
     * Both view types share ItemViewHolder, so onBindViewHolder tells a footer from a record by
     * position, not by holder class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        val view = inflater!!.inflate(
            when (viewType) {
                100 -> {
                    R.layout.adapter_foot
                }
                else -> {
                    R.layout.adapter_history_follow
                }
            }, parent, false
        )
        return ItemViewHolder(view)
    }


    /**
     * Fills a detail dialog from one record: price, link, quantity, category, status badge, order
     * number, date and the feedback tip text.
     */
    fun rebindDetail(binding: DetailDialogBinding, model: RecordModel) {
        context!!.resources.getString(R.string.task_detail).format(formatThousands(model.price)).apply {
            binding.priceText.text = this
        }
        binding.linkText.text = model.identifier_link
        binding.linkText.paint.apply {
            this.flags = Paint.UNDERLINE_TEXT_FLAG
        }
        // Tapping the underlined link sends an ACTION_VIEW intent with the record's
        // identifier_link, so whichever app handles that URI opens it.
        binding.linkText.setOnDebouncedClick {
            context!!.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(model.identifier_link)
                )
            )
        }
        // Quantity is base_numbers plus give_numbers; for example 1000 and 50 give 1050, which is
        // turned into a string before formatThousands formats it.
        binding.quantityText.text = formatThousands((model.base_numbers + model.give_numbers).toString())
        binding.priceText.text = formatThousands(model.price)
        binding.mediaCateText.text = model.media_cate
        // States 1, 2 and 4 each get their own colors and label, and any other value, 3 included,
        // falls through to the stop colors and order_state3; onBindViewHolder uses the same
        // mapping, so a change here must be made there too.
        when (model.state) {
            1 -> {
                binding.statusLayout.setLayoutBackground(context!!.resources.getColor(R.color.red_sale))
                binding.statusText.setTextColor(context!!.resources.getColor(R.color.stop_tv))
                binding.statusText.text = context!!.getString(R.string.order_state1)
            }
            2 -> {
                binding.statusLayout.setLayoutBackground(context!!.resources.getColor(R.color.completed))
                binding.statusText.setTextColor(context!!.resources.getColor(R.color.completed_tv))
                binding.statusText.text = context!!.getString(R.string.order_state2)
            }
            4 -> {
                binding.statusLayout.setLayoutBackground(context!!.resources.getColor(com.app.comm.R.color.home_back))
                binding.statusText.setTextColor(context!!.resources.getColor(R.color.red))
                binding.statusText.text = context!!.getString(R.string.order_state4)
            }
            else -> {
                binding.statusLayout.setLayoutBackground(context!!.resources.getColor(R.color.stop))
                binding.statusText.setTextColor(context!!.resources.getColor(R.color.stop_tv))
                binding.statusText.text = context!!.getString(R.string.order_state3)
            }
        }
        binding.orderNoText.text = model.order_no
        // Tapping the order number copies it to the clipboard and then shows the copy_success
        // message.
        binding.orderNoText.setOnDebouncedClick {
            model.order_no.copyToClipboard(context!!)
            showMessage(context!!, 0, context!!.resources.getString(R.string.copy_success))
        }
        // created_timestamp is multiplied by 1000 before formatting, so a value of 60 becomes
        // 60000; the formatter works in milliseconds.
        binding.dateText.text = formatMonthNameDateTime(model.created_timestamp.times(1000L))

        // 反馈跳转
        SpannableStringBuilder().run {
            append(context!!.resources.getString(R.string.task_detail5))
            // Characters 67 up to 75 of the task_detail5 text become the clickable feedback link,
            // and the next span colors the same range green.
            setSpan(
                FeedbackSpan(), 67, 75,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            setSpan(
                ForegroundColorSpan(context!!.resources.getColor(R.color.green)),
                67,
                75,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // The builder is copied into an immutable SpannedString, and that copy is what the
            // TextView shows.
            SpannedString(this)
        }.apply {
            binding.tipsText.text = this
        }

        // A TextView passes taps to a ClickableSpan only when it has LinkMovementMethod, and the
        // transparent highlight hides the pressed background of the link.
        binding.tipsText.movementMethod = LinkMovementMethod.getInstance() // 实现点击事件
        binding.tipsText.highlightColor = Color.TRANSPARENT
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Every position before the last is a record; the last position goes to the footer branch.
        if (position < itemCount - 1) {
            val v = records[position]
            val binding = AdapterHistoryFollowBinding.bind(holder.itemView)
            // The icon comes from getPlatformIcon for the record's media_name and is drawn as a
            // circle through Glide's circleCrop.
            glide!!.load(getPlatformIcon(v.media_name, 1))
                .apply(RequestOptions().circleCrop())
                .into(binding.image)
            binding.userName.text = v.identifier_link
            binding.service.text = v.media_cate
            when (v.state) {
                1 -> {
                    binding.stateLayout.setLayoutBackground(context!!.resources.getColor(R.color.red_sale))
                    binding.stateText.setTextColor(context!!.resources.getColor(R.color.stop_tv))
                    binding.stateText.text = context!!.getString(R.string.order_state1)
                }
                2 -> {
                    binding.stateLayout.setLayoutBackground(context!!.resources.getColor(R.color.completed))
                    binding.stateText.setTextColor(context!!.resources.getColor(R.color.completed_tv))
                    binding.stateText.text = context!!.getString(R.string.order_state2)
                }
                4 -> {
                    binding.stateLayout.setLayoutBackground(context!!.resources.getColor(com.app.comm.R.color.home_back))
                    binding.stateText.setTextColor(context!!.resources.getColor(R.color.red))
                    binding.stateText.text = context!!.getString(R.string.order_state4)
                }
                else -> {
                    binding.stateLayout.setLayoutBackground(context!!.resources.getColor(R.color.stop))
                    binding.stateText.setTextColor(context!!.resources.getColor(R.color.stop_tv))
                    binding.stateText.text = context!!.getString(R.string.order_state3)
                }
            }

            // The tip icon is visible only when the record has a stop_reason_code.
            binding.tip.visibility = if (v.stop_reason_code == null)  View.GONE else View.VISIBLE
            binding.tip.setOnDebouncedClick {
                // The listener is attached even when the tip is hidden, so this check ends the
                // click when there is no reason code.
                if (v.stop_reason_code == null) return@setOnDebouncedClick
                val bindingDialog = DialogTaskErrorBinding.inflate(LayoutInflater.from(context))
                // The cast requires the adapter's context to be an Activity; any other context
                // would make it throw ClassCastException.
                val dialog = DialogHelper.createDialog(
                    context as Activity, bindingDialog.root, true
                )

                SpannableStringBuilder().run {
                    // Known reason codes each map to their own description, and any other non-null
                    // code uses stop_desc5.
                    append(
                        context!!.getString(when (v.stop_reason_code) {
                            "PayCancel" -> {
                                R.string.stop_desc3
                            }
                            "PayFailed" -> {
                                R.string.stop_desc4
                            }
                            "IdentifierNotFound" -> {
                                R.string.stop_desc2
                            }
                            "AccountPrivateOrNotFound" -> {
                                R.string.stop_desc1
                            }
                            else -> {
                                R.string.stop_desc5
                            }
                        })
                    )
                    SpannedString(this)
                }.apply {
                    bindingDialog.text.text = this
                }

                // 反馈跳转
                SpannableStringBuilder().run {
                    append(context!!.resources.getString(R.string.task_detail5))
                    setSpan(
                        FeedbackSpan(), 67, 75,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        ForegroundColorSpan(context!!.resources.getColor(R.color.green)),
                        67,
                        75,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    SpannedString(this)
                }.apply {
                    bindingDialog.tips.text = this
                }

                bindingDialog.tips.movementMethod = LinkMovementMethod.getInstance() // 实现点击事件
                bindingDialog.tips.highlightColor = Color.TRANSPARENT

                bindingDialog.close.close.setOnDebouncedClick {
                    dialog.cancel()
                }
                // The feedBack button only closes this dialog; reaching the feedback screen goes
                // through the span in the tips text.
                bindingDialog.feedBack.setOnDebouncedClick {
                    dialog.cancel()
                }
            }

            // Tapping anywhere on the row opens a fresh detail dialog each time, and rebindDetail
            // fills it from the record captured at bind time.
            binding.root.setOnDebouncedClick {
                val bindingDetail = DetailDialogBinding.inflate(LayoutInflater.from(context))
                val dialogDetail = DialogHelper.createDialog(
                    context as Activity, bindingDetail.root, true
                )
                bindingDetail.closeButton.setOnDebouncedClick {
                    dialogDetail.cancel()
                }
                rebindDetail(bindingDetail, v)
            }
            binding.date.text = formatMonthNameDateTime(records[position].created_timestamp.times(1000L)
                )
        } else {
            val footerBinding = FooterBinding.bind(holder.itemView)
            val footerParams = footerBinding.root.layoutParams
            // The footer shows only while more data may come and itemCount is at least 10, which
            // means at least 9 records; with 5 records itemCount is 6, so the footer's height is
            // set to 0.
            footerParams.height = if (!noMoreData && itemCount >= 10) {
                ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                0
            }
            // When the footer is hidden, the width takes the height value of 0, so the footer
            // collapses in both directions.
            footerParams.width =
                if (!noMoreData && itemCount >= 10) ViewGroup.LayoutParams.MATCH_PARENT else footerParams.height
            footerBinding.root.layoutParams = footerParams
            // The animation is loaded and started only when it is not already running, so
            // rebinding the footer does not restart it.
            if (!footerBinding.animationView.isAnimating) {
                footerBinding.animationView.imageAssetsFolder = ""
                footerBinding.animationView.setAnimation("pos_loading.json")
                footerBinding.animationView.playAnimation()
            }
            // Once noMoreData is set, the animation is paused.
            if (noMoreData){ footerBinding.animationView.pauseAnimation() }
        }

    }
    /**
     * Inner class, so the click can reach the adapter's context; when that context is null the tap
     * does nothing, and otherwise it opens FeedbackActivity through ActivityNavigator.
     */
    inner class FeedbackSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            if (context != null)
                ActivityNavigator.startActivity(context!!, FeedbackActivity::class.java)
        }
    }

}
