/*
 * Drives the launch screen on top of LoadingActivity by supplying the ad image, the countdown view
 * and its text format, and the next screen to open. setupContent binds the layout before calling
 * the base setup, so the overrides that dereference binding with !! have a value if the base setup
 * reads them. Leaving for login or main waits for the launch animation. An update listener pauses
 * it at 0.8, and navigation either runs at once or is deferred to a pause listener. A companion
 * flag keeps the two-page guide from showing twice before onDestroy.
 */
package com.bralario.like.ui.activity

import android.animation.Animator
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.helper.launchMainActivity
import network.openActivity
import app.share.ShareTracker
import app.ui.binding.ActivityAppLoadingBinding
import app.util.launchInActivityDefault
import app.util.launchInActivityMain
import app.util.setOnDebouncedClick
import com.app.base.data.db.task.UserModel
import com.app.comm.ui.activity.LoadingActivity
import com.app.comm.ui.base.BaseActivity
import com.bralario.like.MainActivity
import com.bralario.like.ui.activity.feedback.FeedbackDetailActivity
import com.followers.likes.ig.R
import com.youth.banner.adapter.BannerAdapter
import kotlinx.coroutines.delay
import ui.size.AppVersion

class LaunchActivity : LoadingActivity() {
    companion object {
        /**
         * Shared by every instance. navigateToGuide sets it, and onDestroy clears it; a second
         * guide request while it is set finishes the activity instead.
         */
        private var guideShown = false
    }

    /**
     * Null until setupContent binds the content view. Every !! below assumes setupContent has
     * already run.
     */
    private var binding: ActivityAppLoadingBinding? = null

    override fun getLayoutId(): Int = R.layout.activity_app_loading
    override val adImageView: ImageView
        get() = binding!!.adImg

    override val countdownView: TextView
        get() = binding!!.skip

    override val countdownFormat: String
        get() = this@LaunchActivity.getString(R.string.skip_ad)

    /**
     * True while MainActivity reports itself running.
     */
    override val shouldFinishOnLaunch: Boolean
        get() = MainActivity.isRunning()

    /**
     * Completes at once with landing = false, so no ad close is awaited here.
     */
    override fun waitForAdClose(finish: (landing: Boolean) -> Unit) {
        finish(false)
    }

    override fun setupContent() {
        BaseActivity.setSplashShowing(false)

        binding = ActivityAppLoadingBinding.bind(mContentView)
        // KClass.toString() gives "class com.bralario.like.ui.activity.LoginEmailActivity", so
        // word [1] is the fully qualified name.
        ShareTracker.instance.track("3", LoginEmailActivity::class.toString().split(" ")[1], "YOUR_APP_KEY", false)
        // Runs after binding is assigned, so the overridden view properties can resolve.
        super.setupContent()

        binding!!.animation.addAnimatorUpdateListener { animator ->
            if ((animator.animatedValue as Float) >= 0.8f) {
                binding!!.animation.pauseAnimation()
            }
        }

        // After 2000 ms, the app name is made visible through launchInActivityMain rather than
        // directly in the delaying block.
        launchInActivityDefault {
            delay(2000)
            this@LaunchActivity.launchInActivityMain { binding!!.appName.visibility = View.VISIBLE }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reset so that a later launch can show the guide again.
        guideShown = false
    }

    override fun navigateToGuide() {
        if (guideShown) {
            finish()
            return
        }
        guideShown = true

        binding?.apply {
            // The list size sets the page count, which is two. The layout for each page is chosen
            // in onCreateHolder from the view type, not from these ids.
            val list = arrayListOf(
                R.layout.guide_step_1,
                R.layout.guide_step_2,
            )
            viewPager.adapter = GuideAdapter(list)
        }
    }

    override fun navigateToMain() {
        //跳登录页
        if (!binding!!.animation.isAnimating) {
            BaseActivity.setSplashShowing(false)
            openActivity(this, LoginEmailActivity::class.java)
            finish()
        } else {
            binding!!.animation.addAnimatorPauseListener(object : Animator.AnimatorPauseListener {
                override fun onAnimationPause(animation: Animator) {
                    openActivity(this@LaunchActivity, LoginEmailActivity::class.java)
                    finish()
                }

                override fun onAnimationResume(animation: Animator) {
                }
            })
        }
    }

    /**
     * Uses the same wait pattern. On pause it calls itself again, so the non-animating branch can
     * launch main and handle any pending event.
     */
    override fun onUserChanged(userModel: UserModel, activity: Activity) {
        if (!binding!!.animation.isAnimating) {
            BaseActivity.setSplashShowing(false)
            launchMainActivity(userModel, activity)
            // A push tapped while the app was closed opens its screen over the main one.
            if (intent.hasExtra("event")) handleEventIntent()
            finish()
        } else {
            binding!!.animation.addAnimatorPauseListener(object : Animator.AnimatorPauseListener {
                override fun onAnimationPause(animation: Animator) {
                    onUserChanged(userModel, activity)
                }

                override fun onAnimationResume(animation: Animator) {
                }
            })
        }
    }

    override fun handleEventIntent() {
        // "order_no" takes precedence over the event type. A FEEDBACK event requires an "id" extra
        // that parses as an Int.
        if (intent.hasExtra("order_no")) {
            // This local shadows the activity's intent; this.intent still refers to the launching
            // intent.
            val intent = Intent(this, HistoryDetailActivity::class.java)
            intent.putExtra("order_no", this.intent.getStringExtra("order_no"))
            startActivity(intent)
        } else if (this.intent.getStringExtra("event") == "FEEDBACK") {
            val id = this.intent.getStringExtra("id")!!
            openActivity(this, FeedbackDetailActivity::class.java, "id" to id.toInt())
        }
    }

    override fun openUrl(url: String) {
        // The URL is passed to AppWebActivity under the "url" extra.
        openActivity(this, AppWebActivity::class.java, "url" to url)
    }

    inner class GuideAdapter(list: List<Int>?) : BannerAdapter<Int, GuideAdapter.GuideViewHolder>(list) {
        inner class GuideViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            /**
             * Both views are nullable because a guide layout may lack either id.
             */
            var nextView: View? = view.findViewById(R.id.next)
            var backView: ImageView? = view.findViewById(R.id.back)
        }

        override fun onCreateHolder(parent: ViewGroup, viewType: Int): GuideViewHolder {
            val layoutView: View = LayoutInflater.from(parent.context).inflate(
                if (viewType == 0) R.layout.guide_step_1 else R.layout.guide_step_2,
                parent, false
            )
            return GuideViewHolder(layoutView)
        }

        override fun onBindView(holder: GuideViewHolder, data: Int, position: Int, size: Int) {
            bindGuide(holder, data, position, size)
        }

        override fun getItemViewType(position: Int): Int {
            // Each position gets its own view type, so position 1 yields type 1 and inflates
            // guide_step_2.
            return position
        }

        fun bindGuide(holder: GuideViewHolder, data: Int, position: Int, size: Int) {
            holder.apply {
                backView?.let {
                    val params = it.layoutParams as ConstraintLayout.LayoutParams
                    // The height of the back image is set to element [0] of AppVersion.screenSize.
                    params.height = AppVersion.screenSize(backView!!.context)[0]
                    it.layoutParams = params
                }
                nextView?.setOnDebouncedClick {
                    binding?.viewPager?.let {
                        // Next on page 0 advances to page 1. On any other page it opens login
                        // without finishing this activity.
                        if (it.currentItem == 0) {
                            it.currentItem = 1
                        } else {
                            openActivity(this@LaunchActivity, LoginEmailActivity::class.java)
                        }
                    }
                }
            }
        }
    }

}
