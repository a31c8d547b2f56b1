/*
 * Checks an emailed code and signs the user in. setupContent reads the "email" extra and binds the
 * views. The login button shows a loading dialog and calls LoginViewModel.login, whose callback
 * syncs the user info and then goes either to the main screen or to InvitationCodeActivity.
 * onClick handles the privacy-policy link and opens AppWebActivity with AppSettings.link.
 */
package com.bralario.like.ui.activity

import android.view.View
import androidx.activity.viewModels
import app.account.LoginViewModel
import app.share.syncUserInfo
import app.helper.launchMainActivity
import app.keys.AppSettings
import app.ui.binding.ActivityEmailCodeBinding
import app.util.DialogHelper
import app.util.setOnDebouncedClick
import com.app.comm.ui.base.BaseActivity
import com.followers.likes.ig.R
import network.ActivityNavigator

/**
 * 验证码的界面
 */
class EmailCodeActivity : BaseActivity(), View.OnClickListener {
    val viewModel by viewModels<LoginViewModel>()
    lateinit var binding: ActivityEmailCodeBinding

    override fun getLayoutId() = R.layout.activity_email_code
    var email: String? = null

    var startTime = AppSettings.timeoutSeconds
    override fun setupContent() {
        showTitleBar(true, 0)
        email = intent.getStringExtra("email")
        binding = ActivityEmailCodeBinding.bind(mContentView)
        arrayListOf(binding.login, binding.privacyPolicy).forEach { view -> view.setOnClickListener(this) }
        binding.login.setOnDebouncedClick {
            DialogHelper.showLoading(mContext)
            // email!! throws if the "email" extra was missing. The flag from login picks the next
            // screen only after syncUserInfo has returned the user.
            viewModel.login(arrayListOf(email!!, null, null, null, binding.code)) { needsInvitationCode ->
                syncUserInfo { user ->
                    if (!needsInvitationCode) launchMainActivity(user, mContext)
                    else ActivityNavigator.startActivity(this, InvitationCodeActivity::class.java)
                }
            }
        }
    }


    override fun onClick(v: View?) {
        // 隐私政策
        if (v!!.id == R.id.privacy_policy) ActivityNavigator.startActivity(this, AppWebActivity::class.java, "url" to AppSettings.link)
    }
}
