/*
 * Shows a web page in an AgentWeb view. setupContent reads the stored user and the "url" intent
 * extra on a background coroutine. It swaps the user's invite code in for the {INVITE_CODE}
 * placeholder, then builds the view and loads the page on the main thread. Back presses walk the
 * web history before closing the activity. onDestroy ends the web view's lifecycle before the base
 * teardown.
 */
package com.app.comm.ui.activity

import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import app.ui.binding.ActivityWebBinding
import app.util.launchInActivityDefault
import app.util.launchInActivityMain
import app.util.showMessage
import com.app.base.data.db.task.AppDatabase
import com.app.comm.R
import com.app.comm.ui.base.BaseActivity
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import network.StringUtils

abstract class WebActivity : BaseActivity() {

    abstract fun loadData(): Any
    private var agentWeb: AgentWeb? = null
    private lateinit var binding: ActivityWebBinding
    var url = ""
    override fun getLayoutId() = R.layout.activity_web

    override fun onDestroy() {
        agentWeb?.webLifeCycle?.onDestroy()

        super.onDestroy()
    }

    override fun setupContent() {
        showTitleBar(true, 1)
        binding = ActivityWebBinding.bind(contentView)
        launchInActivityDefault {
            val userModel = AppDatabase.db.userDao().getUserInfo()
            var url = intent.getStringExtra("url")
            // A non-empty url with no stored user is loaded as given. An empty url shows a message
            // and closes the activity, with or without a user.
            if (userModel != null && !StringUtils.isEmpty(url)) {
                this@WebActivity.url = userModel.coin
                url=url!!.replace("{INVITE_CODE}",userModel.invite_data_3.code)
            }else if (StringUtils.isEmpty(url)) {
                showMessage(this@WebActivity, 0, getString(R.string.url_empty))
                finish()
                return@launchInActivityDefault
            }
            launchInActivityMain {
                agentWeb = AgentWeb.with(this@WebActivity)
                    .setAgentWebParent(binding.container, ViewGroup.LayoutParams(-1, -1))
                    .useDefaultIndicator(resources.getColor(R.color.orange))
                    .setMainFrameErrorView(layoutInflater.inflate(R.layout.web_error_layout, null))
                    .setMainFrameErrorView(com.just.agentweb.R.layout.agentweb_error_page, -1)
                    .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                    .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DERECT)
                    .interceptUnkownUrl()
                    .createAgentWeb()
                    .ready()
                    .get()
                // Loads the local url from the intent, with the invite code filled in when a user
                // exists, not the url property.
                agentWeb?.webCreator?.webView?.loadUrl(url!!)
            }
        }


        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The activity closes when back() returns false, or when agentWeb is still null
                // because the page has not been built yet.
                if (agentWeb?.back() != true)
                //如果没有回退的页面,直接退出当前Activity
                    finish()
            }
        })

    }
}
