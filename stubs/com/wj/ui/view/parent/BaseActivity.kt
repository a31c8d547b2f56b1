/*
 * STAND-IN of the com.wj UI library's base activity, which no registry here serves: only the
 * members the app calls. It puts the screen's layout under a title bar (status bar space, back
 * button, title, coins, history and right icons, divider), then calls initData() and initView().
 */
package com.wj.ui.view.parent

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity() {
    companion object {
        /** Whether hooking frameworks may run in the app. */
        var CAN_ENABLE_XPOSED = true
    }

    private lateinit var root: LinearLayout
    private lateinit var statusBar: View
    private lateinit var titleBar: LinearLayout
    private lateinit var back: ImageView
    private lateinit var titleText: TextView
    private lateinit var coins: TextView
    private lateinit var history: ImageView
    private lateinit var right: ImageView
    private lateinit var divider: View

    /** The screen's own layout, under the title bar. */
    lateinit var mContentView: View
        private set

    abstract fun getContentLayoutId(): Int

    open fun initData() {}

    open fun initView() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val density = resources.displayMetrics.density
        root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        statusBar = View(this)
        root.addView(statusBar, LinearLayout.LayoutParams(-1, 0))
        titleBar = LinearLayout(this).apply { gravity = Gravity.CENTER_VERTICAL }
        back = ImageView(this).apply { setOnClickListener { onBackPressedDispatcher.onBackPressed() } }
        titleText = TextView(this).apply { gravity = Gravity.CENTER; setTextColor(Color.BLACK) }
        coins = TextView(this)
        history = ImageView(this)
        right = ImageView(this)
        titleBar.addView(back, LinearLayout.LayoutParams((24 * density).toInt(), (24 * density).toInt()))
        titleBar.addView(titleText, LinearLayout.LayoutParams(0, -2, 1f))
        titleBar.addView(coins, LinearLayout.LayoutParams(-2, -2))
        titleBar.addView(history, LinearLayout.LayoutParams(-2, -2))
        titleBar.addView(right, LinearLayout.LayoutParams(-2, -2))
        root.addView(titleBar, LinearLayout.LayoutParams(-1, (48 * density).toInt()))
        divider = View(this).apply { setBackgroundColor(Color.LTGRAY) }
        root.addView(divider, LinearLayout.LayoutParams(-1, 1))
        val content = FrameLayout(this)
        root.addView(content, LinearLayout.LayoutParams(-1, 0, 1f))
        mContentView = getContentLayoutId().let { id ->
            if (id != 0) LayoutInflater.from(this).inflate(id, content, false).also { content.addView(it) } else content
        }
        setContentView(root)
        initData()
        initView()
    }

    @get:JvmName("contentViewValue")
    val contentView: View get() = mContentView
    fun getContentView() = mContentView
    fun contentView() = mContentView
    fun rootView() = mContentView

    @get:JvmName("activityValue")
    val activity: AppCompatActivity get() = this
    fun getActivity(): AppCompatActivity = this
    val mContext: AppCompatActivity get() = this
    val mActivity: AppCompatActivity get() = this
    val mCurrentActivity: AppCompatActivity get() = this
    fun getHostActivity(): Activity = this
    fun hostActivity(): Activity = this

    fun titleTextView() = titleText
    val titleView: TextView get() = titleText
    fun titleView() = titleText
    fun titleTv() = titleText
    val mTitleView: TextView get() = titleText
    val title_view: TextView get() = titleText

    fun titleBarLayout() = titleBar
    fun statusBarView() = statusBar
    fun titleDividerView() = divider
    fun backImageView() = back
    fun rightIconView() = right
    fun rightImg() = right
    fun coinsView() = coins
    fun historyView() = history

    /** Colours the status bar space and the title bar. */
    fun setBarColor(colorRes: Int) {
        val color = resources.getColor(colorRes, theme)
        statusBar.setBackgroundColor(color)
        titleBar.setBackgroundColor(color)
    }

    fun setBackgroundColorRes(colorRes: Int) = root.setBackgroundColor(resources.getColor(colorRes, theme))
}
