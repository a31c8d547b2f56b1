/*
 * Shows a feedback screen that fills the email field and avatar from the stored user record, lists
 * FAQ entries, and turns a tap on the feedback button into an open conversation. The tap shows a
 * loading dialog and asks the view model to load the feedback list. The single feedList observer
 * then either opens the newest thread or submits a new message when the list is empty.
 * lastSubmitTime carries over between observer calls so that threads are not opened in quick
 * succession.
 */
package com.bralario.like.ui.activity

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.FaqAdapter
import app.ui.binding.FqaServiceBinding
import app.util.DialogHelper
import app.util.setOnDebouncedClick
import com.app.base.data.db.task.AppDatabase
import com.app.comm.ui.base.BaseActivity
import com.bumptech.glide.Glide
import com.bralario.like.ui.activity.feedback.FeedbackDetailActivity
import com.followers.likes.ig.R
import feedback.FeedBackViewModel
import network.ActivityNavigator

class FqaServiceActivity : BaseActivity() {
    /**
     * Zero means no thread has been opened yet. For example, if a thread opened at 10000 ms and
     * the list arrives again at 12000 ms, the gap is 2000, not above 3000, so nothing opens.
     */
    var lastSubmitTime = 0L
    val binding by lazy { FqaServiceBinding.bind(mContentView) }
    val viewModel by viewModels<FeedBackViewModel>()
    override fun getLayoutId() = R.layout.activity_fqa_service
    override fun setupContent() {
        showTitleBar(true, 1)
        titleTv().text = getString(R.string.feedback)
        setBackgroundColorRes(R.color.home_back1)
        rightImg().setImageResource(R.drawable.icon_close_faq)
        val b = binding
        // If getUser() returns null, no observer is attached, and the fields keep whatever the
        // layout shows.
        AppDatabase.db.userDao().getUser()?.observe(this) {
            it ?: return@observe
            b.email.setText(it.email)
            it.head_img?.let { url ->
                Glide.with(b.icon).load(url).into(b.icon)
            }
        }
        val recyclerView = b.recyclerView
        recyclerView.adapter = FaqAdapter()
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        b.feedBack.setOnDebouncedClick {
            DialogHelper.showLoading(mContext)
            viewModel.loadFeedback(true)
        }
        // Observed once, so each tap's answer leads to one action: the newest thread opens, or a
        // new one is started and then opens when the list comes back with it.
        viewModel.feedList.observe(this) {
            if (it != null && it.isNotEmpty()) {
                // Open the latest conversation at most once every three seconds
                if (lastSubmitTime == 0L || System.currentTimeMillis() - lastSubmitTime > 3000) {
                    lastSubmitTime = System.currentTimeMillis()
                    ActivityNavigator.startActivity(this, FeedbackDetailActivity::class.java, "id" to it[0].id)
                }
            } else {
                // The new thread is sent with an empty list as its third argument.
                viewModel.submitFeedback(mContext, "new message", ArrayList())
            }
        }
    }
}
