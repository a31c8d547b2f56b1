/*
 * Shows a customer-service reply screen. Its text comes from the "title" intent extra, and its
 * photos sit in a three-column grid whose adapter is created empty here.
 */
package com.bralario.like.ui.activity.feedback

import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager

import app.adapter.PhotoAdapter
import com.app.comm.ui.base.BaseActivity
import com.followers.likes.ig.R
import app.ui.binding.ReplyBinding
import feedback.FeedBackViewModel
import app.util.GridSpacingItemDecoration

class ReplyActivity : BaseActivity() {

    private val viewModel: FeedBackViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.activity_reply

    override fun setupContent() {
        showTitleBar(true, 1)
        mTitleView.text = getString(R.string.customer_services)

        val binding = ReplyBinding.bind(mContentView)

        val adapter = PhotoAdapter()
        binding.photos.adapter = adapter
        binding.photos.layoutManager = GridLayoutManager(mContext, 3)
        binding.photos.addItemDecoration(
            GridSpacingItemDecoration(3, 10, false)
        )
        // getStringExtra returns null when the launching intent has no "title" extra.
        binding.text.text = intent.getStringExtra("title")
    }
}
