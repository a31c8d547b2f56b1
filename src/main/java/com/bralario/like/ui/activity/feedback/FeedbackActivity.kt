/*
 * Shows the feedback entry screen. The title bar's history button opens the feedback list. The
 * content view is then bound, and a three-column photo grid is set up. Finally the view model
 * wires the input controls to the bound views.
 */
package com.bralario.like.ui.activity.feedback

import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager

import app.adapter.PhotoAdapter
import app.util.setOnDebouncedClick
import network.ActivityNavigator
import com.app.comm.ui.base.BaseActivity
import com.followers.likes.ig.R
import app.ui.binding.ActivityFeedbackBinding
import feedback.FeedBackViewModel
import ui.size.StatusBarHelper
import app.util.GridSpacingItemDecoration

class FeedbackActivity : BaseActivity() {
    val viewModel: FeedBackViewModel by viewModels()

    lateinit var binding: ActivityFeedbackBinding
    override fun getLayoutId(): Int = R.layout.activity_feedback

    override fun setupContent() {
        showTitleBar(true, 1)

        mTitleView.text = getString(R.string.feedback_title)
        // The title bar's history icon lists the feedback sent so far.
        historyView().setImageResource(android.R.drawable.ic_menu_recent_history)
        historyView().setOnDebouncedClick { ActivityNavigator.startActivity(this, FeedbackListActivity::class.java) }

        StatusBarHelper.setup(this)

        // Binds the content view inflated from getLayoutId. binding is lateinit, so it must be
        // assigned here before the view model call below reads it.
        binding = ActivityFeedbackBinding.bind(mContentView)

        val adapter = PhotoAdapter()
        binding.photosRecyclerView.adapter = adapter
        // Photos sit three per row, and the decoration gets the same span count of 3 so its
        // spacing lines up with the columns.
        binding.photosRecyclerView.layoutManager = GridLayoutManager(mContext, 3)
        binding.photosRecyclerView.addItemDecoration(
            GridSpacingItemDecoration(3, 10, false)
        )
        viewModel.bindInputDialog(binding!!)
    }
}
