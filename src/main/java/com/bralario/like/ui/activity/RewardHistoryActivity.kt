/*
 * Shows the coins history screen: a title bar, a bound layout handed to a PaymentListViewModel,
 * and an underlined link that posts an event and closes the screen.
 */
package com.bralario.like.ui.activity

import android.graphics.Paint
import androidx.activity.viewModels
import com.app.comm.ui.base.BaseActivity
import com.followers.likes.ig.R
import app.ui.binding.RewardHistoryBinding
import event.MessageBus
import app.util.setOnDebouncedClick
import feedback.PaymentListViewModel

class RewardHistoryActivity : BaseActivity() {

    lateinit var binding: RewardHistoryBinding
    val viewModel by viewModels<PaymentListViewModel>()

    override fun getLayoutId(): Int {
        return R.layout.activity_reward_history
    }

    override fun setupContent() {
        showTitleBar(true, 1)
        titleView.maxEms = 10
        titleView.text = getString(R.string.coins_history)

        binding = RewardHistoryBinding.bind(mContentView)
        // Assigning replaces the paint flags with the underline flag alone.
        binding.getCoins.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.getCoins.setOnDebouncedClick {
            MessageBus.get().post("change_to_Follow", 1)
            finish()
        }

        // Comes after bind above, since the lateinit binding throws if it is read before being
        // assigned.
        viewModel.bindView(binding)
    }
}
