/*
 * Shows invitation statistics in two tabs that share one header row and one RecyclerView. A tab
 * click recolours the tab labels, swaps which underline view is visible, renames the column
 * headers and then re-sets invInfoLiveData to its own value. That makes the observer run again,
 * and it picks mg or list by checking which underline, line or line1, is visible. The data is
 * loaded once in setupContent. The off button posts a bus event and then finishes the other
 * activities.
 */
package com.bralario.like.ui.activity

import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.activity.AppApplication
import app.adapter.InvitationStatisticsAdapter
import app.ui.binding.ActivityInvitationStatisticsBinding
import app.util.dpToPx
import app.util.setOnDebouncedClick
import com.app.comm.ui.base.BaseActivity
import com.followers.likes.ig.R
import divider.ListDividerDecoration
import event.MessageBus
import feedback.InviteViewModel

class InvitationStatisticsActivity : BaseActivity() {
    val viewModel by viewModels<InviteViewModel>()
    /**
     * Stays null until setupContent has wired the tabs, so the observer's binding?.run does
     * nothing before then.
     */
    var binding: ActivityInvitationStatisticsBinding? = null

    override fun getLayoutId() = R.layout.activity_invitation_statistics
    override fun setupContent() {
        showTitleBar(true, 1)
        titleTv().text =
            getString(R.string.inv_static)

        val b = ActivityInvitationStatisticsBinding.bind(mContentView)
        b.tab1.setOnDebouncedClick {
            with(b) {
                text.setTextColor(resources.getColor(R.color.text))
                text1.setTextColor(resources.getColor(com.app.comm.R.color.text_gray))
                line.visibility=View.VISIBLE
                line1.visibility=View.GONE
                title.text=getString(R.string.period)
                title1.text=getString(R.string.invited_users)
                title2.text=getString(R.string.paying_users)
                // Re-emit the current value so the list is refreshed for the selected tab
                viewModel.invInfoLiveData.value=viewModel.invInfoLiveData.value
            }
        }
        b.tab2.setOnDebouncedClick {
            with(b) {
                text.setTextColor(resources.getColor(com.app.comm.R.color.text_gray))
                text1.setTextColor(resources.getColor(R.color.text))
                line.visibility=View.GONE
                line1.visibility=View.VISIBLE
                title.text=getString(R.string.user_name)
                title1.text=getString(R.string.registration_time)
                title2.text=getString(R.string.paid)
                // The visibility changes above must run before this assignment, because the
                // observer decides which list to show from which underline is visible.
                viewModel.invInfoLiveData.value=viewModel.invInfoLiveData.value
            }
        }
        b.off.setOnDebouncedClick {
            MessageBus.get().post("change_to_Follow", 1)
            (application as AppApplication).finishOtherAll()
        }
        binding = b
        // The load is requested before the observer is attached. LiveData still hands its latest
        // value to a newly attached observer once the activity is started, so an early answer is
        // not missed.
        viewModel.loadInvInfo()
        viewModel.invInfoLiveData.observe(this) {
            // A tab tapped before the first answer re-emits no value.
            it ?: return@observe
            binding?.run {
                // With the first tab selected, an empty list shows the empty view in place of the
                // list and returns.
                if (line.isVisible) {
                    if (it.mg.isNullOrEmpty()) {
                        none.visibility = View.VISIBLE
                        rank.visibility = View.GONE
                        return@observe
                    }
                }
                // With the second tab selected, emptiness is checked on list.
                if (line1.isVisible) {
                    if (it.list.isNullOrEmpty()) {
                        none.visibility = View.VISIBLE
                        rank.visibility = View.GONE
                        return@observe
                    }
                }
                // Reached when the selected tab's list has items, or when neither underline is
                // visible.
                none.visibility = View.GONE
                rank.visibility = View.VISIBLE
                // The second tab shows list and any other state shows mg. The value is cast to
                // ArrayList<Any> before it is given to the adapter.
                val rows = (if (line1.isVisible) it.list else it.mg) as ArrayList<Any>
                rank.let { v ->
                    if (v.adapter == null) {
                        val adapter = InvitationStatisticsAdapter()
                        adapter.setData(rows)
                        v.adapter = adapter
                        v.layoutManager = LinearLayoutManager(mContext)
                        // The 10 dp divider is added only when the RecyclerView has no decoration
                        // yet.
                        if (v.itemDecorationCount < 1) {
                            v.addItemDecoration(
                                ListDividerDecoration(dpToPx(10f))
                            )
                        }
                    } else {
                        val adapter = v.adapter as InvitationStatisticsAdapter
                        adapter.setData(rows)
                        // Every row is redrawn after setData, since no finer change events are
                        // sent here.
                        v.adapter!!.notifyDataSetChanged()
                    }
                }
            }

        }

    }
}
