/*
 * Confirmation screen whose OK button finishes every activity in AppApplication.liveActivity and
 * then opens LoginEmailActivity with "type" set to 1.
 */
package com.bralario.like.ui.activity

import app.activity.AppApplication
import com.app.comm.ui.base.BaseActivity
import com.followers.likes.ig.R
import network.ActivityNavigator
import app.ui.binding.ActivitySendSuccessBinding

class SendSuccessActivity : BaseActivity() {
    lateinit var binding: ActivitySendSuccessBinding
    override fun getLayoutId(): Int {
        return R.layout.activity_send_success
    }

    override fun setupContent() {
        showTitleBar(true)


        binding = ActivitySendSuccessBinding.bind(mContentView)
        binding.okButton.setOnClickListener {
            // Finishing happens before the login start within one click; finish only schedules
            // closing, so this activity still serves as the launch context.
            AppApplication.liveActivity.forEach {
                it.finish()
            }
            ActivityNavigator.startActivity(
                this, LoginEmailActivity::class.java,
                "type" to 1
            )
        }
    }
}
