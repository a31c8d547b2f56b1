/*
 * An abstract activity built on the parent BaseActivity. It supplies the content layout from
 * getLayoutId and, in initView, hides the title bar, sizes the status-bar spacer, sets dark
 * status-bar font through ImmersionBar and plays the entering slide, then calls setupContent. The
 * companion flag animationsEnabled is shared by every subclass and gates both the entering slide
 * in initView and the exiting slide in finish, which is why the splash screen switches it through
 * setSplashShowing. The base context is wrapped by ContextHelper, and each getResources call
 * re-applies the AutoSize global density. The class also forces portrait orientation and offers a
 * circular reveal helper whose visibility changes are handled by RevealAnimatorListener.
 */
package com.app.comm.ui.base

import android.animation.Animator
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import android.view.ViewAnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout

import com.app.comm.R
import com.gyf.immersionbar.ImmersionBar

import me.jessyan.autosize.AutoSizeCompat

import ui.size.SizeUtils
import util.ContextHelper
import app.util.DialogHelper
import app.util.dpToPx

abstract class BaseActivity : com.wj.ui.view.parent.BaseActivity() {
    companion object {
        // 是否开启动画
        var animationsEnabled = true

        /** The splash screen turns the slides off while it shows and back on when it leaves. */
        fun setSplashShowing(showing: Boolean) {
            // While the splash shows this is false, so activities opened or finished in that time
            // skip both slide transitions.
            animationsEnabled = !showing
        }
    }

    /**
     * Stays true while setupContent runs on the first initView, and is cleared right after it
     * returns.
     */
    var firstLaunch = true
    /**
     * Only read by updateStatusBarPadding, so set it before initView runs or call
     * updateStatusBarPadding again after changing it.
     */
    var statusBarVisible = true

    abstract fun getLayoutId(): Int

    override fun getContentLayoutId(): Int {
        return getLayoutId()
    }

    override fun initView() {
        titleTextView().maxEms = 12
        showTitleBar(false, 0)
        // This must run after showTitleBar(false), which hid the status spacer; with
        // statusBarVisible true the spacer is made visible again here.
        updateStatusBarPadding()
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.statusBarDarkFont(true)
        immersionBar.init()

        if (animationsEnabled) {
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
        setupContent()

        firstLaunch = false
    }

    abstract fun setupContent()

    /**
     * A type of 0 keeps the default title text style, while any other value, null included,
     * applies the text colour, fake bold and small size. Passing false hides the title bar, the
     * status spacer and the divider.
     */
    fun showTitleBar(show: Boolean, type: Int? = 0) {
        titleBarLayout().visibility = if (show) View.VISIBLE else View.GONE
        statusBarView().visibility = if (show) View.VISIBLE else View.GONE
        if (show) {
            setBarColor(com.app.comm.R.color.theme_color)
            if (type != 0) {
                titleTextView().setTextColor(resources.getColor(com.app.comm.R.color.text))
                titleTextView().paint.flags = Paint.FAKE_BOLD_TEXT_FLAG
                // The px dimension is turned into a rounded dp number and passed as the sp size,
                // e.g. 36px at density 3 gives 12.
                titleTextView().setTextSize(
                    SizeUtils.pxToDpRounded(hostActivity(), resources.getDimension(com.app.comm.R.dimen.small_text_size1)).toFloat()
                )
            }
            // These casts require the icons and the bar to sit in LinearLayout parents. The back
            // icon becomes 10×11 dp with a 10dp left margin.
            var layoutParam = backImageView().layoutParams as LinearLayout.LayoutParams
            layoutParam.height = dpToPx(11f)
            layoutParam.width = dpToPx(10f)
            layoutParam.leftMargin = dpToPx(10f)
            backImageView().layoutParams = layoutParam
            layoutParam = rightIconView().layoutParams as LinearLayout.LayoutParams
            layoutParam.height = dpToPx(10f)
            layoutParam.width = dpToPx(10f)
            layoutParam.rightMargin = 0
            rightIconView().layoutParams = layoutParam
            layoutParam = titleBarLayout().layoutParams as LinearLayout.LayoutParams
            layoutParam.height = dpToPx(40f)
            titleBarLayout().layoutParams = layoutParam
            backImageView().setImageResource(com.app.comm.R.drawable.ic_back)
        } else {
            titleDividerView().visibility = View.GONE
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        // newBase must not be null, or the !! throws. The framework gets the wrapped context,
        // while ContextHelper's instance, if one exists, is given the unwrapped one.
        super.attachBaseContext(ContextHelper.wrap(newBase!!))
        ContextHelper.getInstance()?.attach(newBase)
    }

    private fun applyAutoSizeDensity() {
        // super.getResources is used so this call does not re-enter the overridden getResources.
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())
    }

    override fun getResources(): Resources {
        // On the UI thread the conversion runs before the return. From other threads it is posted
        // and runs later.
        runOnUiThread { applyAutoSizeDensity() }
        return super.getResources()
    }

    override fun onDestroy() {
        // Any loading dialog shown through DialogHelper is closed before the parent's teardown.
        DialogHelper.dismissLoading()
        super.onDestroy()
    }

    override fun setRequestedOrientation(requestedOrientation: Int) {
        // Only on API 26 exactly, and only for a translucent or floating window, is the request
        // dropped and the orientation left unchanged.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isActivityTranslucent()) {
            // 8.0 上半透明或浮动的页面不设置方向
            return
        }
        // The argument is not passed on, so every other request locks the activity to portrait.
        super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
    }

    /**
     * Reads the internal Window styleable attribute set by reflection, resolves it against this
     * activity's theme and passes the result to the hidden static
     * ActivityInfo.isTranslucentOrFloating. If any step throws, the stack trace is printed and
     * false is returned.
     */
    fun isActivityTranslucent(): Boolean {
        var isTranslucent = false
        try {
            val cStyleable = Class.forName("com.android.internal.R\$styleable")
            val windowField = cStyleable.getField("Window")
            val windowAttrs = windowField[null] as IntArray
            val obtain = obtainStyledAttributes(windowAttrs)
            val getActivityOptions = ActivityInfo::class.java.getMethod(
                "isTranslucentOrFloating",
                *arrayOf<Class<*>>(TypedArray::class.java)
            )
            getActivityOptions.isAccessible = true
            // The receiver is null because the method is static.
            isTranslucent = getActivityOptions.invoke(null, obtain) as Boolean
            getActivityOptions.isAccessible = false
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return isTranslucent
    }

    /**
     * This persistable overload stores nothing and skips super.
     */
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        // Do nothing
    }

    override fun finish() {
        // The transition is overridden after super.finish so the exit slide replaces the default
        // one.
        super.finish()
        if (animationsEnabled) {
            overridePendingTransition(R.anim.slide_in_aphla, R.anim.slide_out_right)
        }
    }

    /**
     * 根据 statusBarVisible 变量来决定是否显示状态栏的占位区域
     */
    fun updateStatusBarPadding() {
        if (statusBarVisible) {
            statusBarView().visibility = View.VISIBLE
            val layoutParams = statusBarView().layoutParams as LinearLayout.LayoutParams

            // 获取状态栏高度
            val statusBarHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // From API 28 the height is the top cutout safe inset plus 15dp, e.g. 80px + 45px
                // = 125px at density 3. With no insets yet or no cutout, it is just 15dp.
                hostActivity().window.decorView.rootWindowInsets?.displayCutout?.safeInsetTop?.plus(dpToPx(15F))
                    ?: dpToPx(15f)
            } else {
                dpToPx(15f)
            }

            layoutParams.height = statusBarHeight
            statusBarView().layoutParams = layoutParams
        } else {
            statusBarView().visibility = View.GONE
        }
    }

    /**
     * The circle is centred on view's middle in window coordinates. Hiding (visibility false)
     * shrinks the radius from viewBg's height to 0, and showing grows it from 0 to that height,
     * e.g. 0→600 for a 600px-tall viewBg.
     */
    fun animateReveal(
        view: View,
        viewBg: View,
        visibility: Boolean,
        click: (() -> Unit)? = NoOpAction
    ) {
        // This start radius is also passed to the listener as height, and a value of 0 there means
        // the reveal is showing the view.
        var fy = if (!visibility) viewBg.height.toFloat() else 0f
        val finalRadius = if (!visibility) 0f else viewBg.height.toFloat()

        val location = IntArray(2)
        view.getLocationInWindow(location)
        val anim: Animator =
            ViewAnimationUtils.createCircularReveal(viewBg, location[0] + view.getWidth() / 2, location[1] + view.height / 2, fy, finalRadius)
        anim.interpolator = LinearInterpolator()
        anim.duration = 1000
        anim.addListener(RevealAnimatorListener(viewBg, fy, click))

        anim.start()
    }
}
