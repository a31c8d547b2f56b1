/*
 * Shows the order history screen with a title bar whose title is the reward-history string,
 * limited to 10 ems.
 */
package com.bralario.like.ui.activity

import com.app.comm.ui.base.BaseActivity
import com.followers.likes.ig.R

class OrderHistoryActivity : BaseActivity() {
    override fun setupContent() {
        showTitleBar(true, 1)
        titleView.maxEms = 10
        titleView.text = getString(R.string.reward_history)
    }

    override fun getLayoutId(): Int
        = R.layout.activity_order_history
}
