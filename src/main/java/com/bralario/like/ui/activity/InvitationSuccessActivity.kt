/*
 * Shows a screen that reads an "email" extra from its launching intent and binds its layout. A
 * debounced tap on the skip view first syncs user info, then opens the main activity with the user
 * that the sync returns.
 */
package com.bralario.like.ui.activity

import androidx.activity.viewModels
import app.account.LoginViewModel
import app.helper.launchMainActivity
import app.keys.AppSettings
import app.share.syncUserInfo
import app.ui.binding.ActivityInvitationSuccessBinding
import app.util.setOnDebouncedClick
import com.app.comm.ui.base.BaseActivity
import com.followers.likes.ig.R

class InvitationSuccessActivity : BaseActivity() {
    val viewModel: LoginViewModel by viewModels()
    lateinit var binding: ActivityInvitationSuccessBinding
    var email: String? = null

    var createdAt = AppSettings.timeoutSeconds

    override fun setupContent() {
        showTitleBar(true, 0)
        email = intent.getStringExtra("email")

        binding = ActivityInvitationSuccessBinding.bind(mContentView).apply {
            skip.setOnDebouncedClick {
                // The main activity is launched only inside the sync callback, so it receives the
                // synced user.
                this@InvitationSuccessActivity.syncUserInfo { user ->
                    launchMainActivity(user, mActivity)
                }
            }
        }
    }

    override fun getLayoutId(): Int
        = R.layout.activity_invitation_success
}
