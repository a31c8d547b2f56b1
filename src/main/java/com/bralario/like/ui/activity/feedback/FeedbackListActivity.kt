/*
 * Lists the feedback the user has sent and opens the entry screen from its add button. After
 * binding, the view model fills the page. The activity also observes a "feedback" channel on
 * MessageBus, and any message on it reloads the list. onDestroy removes that channel and syncs
 * user info.
 */
package com.bralario.like.ui.activity.feedback

import androidx.activity.viewModels

import com.app.comm.ui.base.BaseActivity
import com.followers.likes.ig.R
import app.ui.binding.FeedbackListBinding
import event.MessageBus
import feedback.FeedBackViewModel
import network.ActivityNavigator
import ui.size.StatusBarHelper
import app.share.syncUserInfo
import app.util.setOnDebouncedClick

class FeedbackListActivity : BaseActivity() {
    var binding: FeedbackListBinding? = null
    val viewModel: FeedBackViewModel by viewModels()
    override fun getLayoutId(): Int = R.layout.activity_feedback_list_m


    /**
     * Removing by key drops the observer registered in setupContent, so the bus keeps no callback
     * into this destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        MessageBus.get()
            .remove("feedback")
        syncUserInfo { }
    }

    override fun setupContent() {
        showTitleBar(true, 1)
        mTitleView.text = getString(R.string.feedback)

        StatusBarHelper.setup(this)
        binding = FeedbackListBinding.bind(mContentView)
        binding!!.addFeedBack.setOnDebouncedClick {
            ActivityNavigator.startActivity(
                this@FeedbackListActivity, FeedbackActivity::class.java
            )
        }
        viewModel.bindPage(binding!!)
        MessageBus.get()
            .observe<Int>(
                "feedback"
            ) { msg -> feedbackEvent(msg) }
    }

    /**
     * Every posted value leads to the same reload: true is passed to loadFeedback with an empty
     * completion callback.
     */
    private fun feedbackEvent(msg: Int?) {
        viewModel.loadFeedback(
            true
        ) { }
    }

}
