/*
 * Shows the services of one category named by the "cate_name" extra and lets the user switch
 * between them through a drop-down chooser. setupContent asks OrderViewModel to load the category
 * and observes its serviceList. Each emission fills the title and offer list through updateContent
 * and wires the chooseGood tap to a PopupWindow. The popup's item taps call updateContent with the
 * picked position. popupWindow and selectedIndex are the state shared between the click handler,
 * the popup's listeners and its dismiss callback.
 */
package com.bralario.like.ui.activity

import android.animation.ValueAnimator
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ActivityServiceDetailBinding
import app.ui.binding.PopChooseGoodBinding
import app.util.dpToPx
import app.util.setOnDebouncedClick
import com.app.base.data.ServiceListModel
import com.app.comm.ui.base.BaseActivity
import app.adapter.ServiceOfferAdapter
import app.adapter.ServiceTypeAdapter
import com.followers.likes.ig.R
import divider.ListDividerDecoration
import feedback.OrderViewModel
import listener.ItemClickListener
import ui.size.AppVersion

class ServiceDetailActivity : BaseActivity() {

    /**
     * Non-null only from creation until dismissal, since the dismiss listener resets it; its
     * nullness decides whether a chooseGood tap opens or closes the chooser.
     */
    var popupWindow: PopupWindow? = null
    val binding by lazy { ActivityServiceDetailBinding.bind(mContentView) }
    val viewModel: OrderViewModel by viewModels()
    /**
     * Last position picked in the chooser; it outlives each popup, so a reopened list highlights
     * the same row.
     */
    var selectedIndex = 0
    override fun getLayoutId(): Int {
        return R.layout.activity_service_detal
    }

    override fun setupContent() {
        showTitleBar(true, 1)
        // The category extra is required: the !! throws if the activity is started without
        // "cate_name".
        val cateName = intent.getStringExtra("cate_name")!!
        mTitleView.setText(cateName)
        viewModel.loadServicesByCate(cateName)
        // Each emission re-runs this block: it shows the first service, resets the icon and
        // replaces the chooseGood handler, so a newly built popup uses the newest list.
        viewModel.serviceList.observe(this) { result ->
            updateContent(result, 0)

            // Platform icon picked from the category name
            binding.typeView.setImageResource(
                when {
                    // Branches are tried in order, so "Instagram" matches "ins" first; a name
                    // matching none falls through to the YouTube image.
                    cateName.lowercase().contains("ins") -> R.mipmap.pic_line_ins
                    // Here `or` is the non-short-circuit Boolean infix, so both contains checks
                    // run; either one selects the Twitter image.
                    cateName.lowercase()
                        .contains("x") or cateName.lowercase().contains("twitter") -> R.mipmap.pic_line_twitter

                    cateName.lowercase().contains("tiktok") -> R.mipmap.pic_line_tiktok
                    cateName.lowercase().contains("telegram") -> R.mipmap.pic_line_telegram
                    cateName.lowercase().contains("facebook") -> R.mipmap.pic_line_facebook
                    else -> R.mipmap.pic_line_youtube
                }
            )
            binding.chooseGood.setOnDebouncedClick {
                if (null == popupWindow) {
                    popupWindow = PopupWindow(activity)
                    popupWindow?.apply {
                        val popBinding = PopChooseGoodBinding.inflate(LayoutInflater.from(activity))
                        val padding = dpToPx(7f)
                        popBinding.root.setPadding(padding, padding, padding, padding)
                        contentView = popBinding.root
                        popBinding.listView.apply {
                            // The adapter holds the list captured by this emission and starts with
                            // the stored selection highlighted.
                            adapter = ServiceTypeAdapter(result).apply {
                                selectedPosition = selectedIndex
                                setOnItemClickListener(object : ItemClickListener {
                                    override fun onItemClick(view: View, position: Int) {
                                        // The position is kept in both the activity and the
                                        // adapter, then the offer list is refilled before the
                                        // popup closes.
                                        selectedIndex = position
                                        selectedPosition = selectedIndex
                                        updateContent(result, selectedPosition)
                                        dismiss()
                                    }
                                })
                            }
                            layoutManager = LinearLayoutManager(activity)
                        }

                        // Width is 92% of the first value from screenSize: 1080 gives 993.6, which
                        // toInt truncates to 993.
                        width = (AppVersion.screenSize(activity)[0] * 0.92).toInt()
                        setBackgroundDrawable(ColorDrawable(resources.getColor(android.R.color.transparent)))
                        // With focus and outside touches enabled, a tap outside closes the popup
                        // and goes no further, so a tap on chooseGood doesn't reopen it.
                        isFocusable = true
                        isOutsideTouchable = true
                        // Anchored below chooseGood with no horizontal shift and a 10 dp gap.
                        showAsDropDown(binding.chooseGood, 0, dpToPx(10f))
                        setOnDismissListener {
                            // Clearing the reference here covers every way of closing: an item
                            // tap, an outside tap, or the else branch's dismiss.
                            popupWindow = null
                            // Rotate the arrow back once the popup is closed
                            ValueAnimator.ofFloat(180f, 0f).apply {
                                duration = 500
                                addUpdateListener {
                                    binding.icon.rotation = it.animatedValue as Float
                                }
                            }.start()
                        }
                    }
                    // The arrow turns from 0 to 180 degrees over 500 ms while the popup opens; the
                    // dismiss listener plays the reverse.
                    ValueAnimator.ofFloat(0f, 180f).apply {
                        duration = 500
                        addUpdateListener { binding.icon.rotation = it.animatedValue as Float }
                    }.start()
                } else {
                    popupWindow!!.dismiss()
                }
            }
        }
    }


    /**
     * index must lie within result; an empty list throws on the first lookup.
     */
    private fun updateContent(result: ArrayList<ServiceListModel>, index: Int) {
        binding.goodList.apply {
            binding.text.setText(result[index].service_name)
            // The adapter, layout manager and divider are set up once, since calling
            // addItemDecoration again would stack another 10 dp divider.
            if (null == adapter) {
                adapter = ServiceOfferAdapter().apply {
                    terrace = result[index].terrace
                    parent = result[index].service_category
                    offers = result[index].offers
                    goodNo = result[index].good_no
                }
                layoutManager = LinearLayoutManager(activity)
                addItemDecoration(ListDividerDecoration(dpToPx(10f)))
            } else {
                (adapter as ServiceOfferAdapter).apply {
                    offers = result[index].offers
                    terrace = result[index].terrace
                    parent = result[index].service_category
                    goodNo = result[index].good_no
                }
                adapter!!.notifyDataSetChanged()
            }

        }

    }
}
