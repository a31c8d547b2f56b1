/*
 * A bottom sheet dialog that shrinks a background screen view while it is open. show rounds the
 * screen's corners and animates it from scale 1 to 0.9, then attaches a slide callback so dragging
 * the sheet rescales the screen. cancel restores the radius and scale and detaches the callback.
 * Callers set screen, which must be a CardView, and animType before the first show, since onCreate
 * reads animType to choose the window animation. The sheet has zero peek height, can be hidden and
 * skips the collapsed state, and its height is the screen height minus 50dp, cached in heightPixel
 * and persisted through PreferencesStore.
 */
package com.app.comm.ui.weight

import android.animation.ValueAnimator
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import androidx.cardview.widget.CardView

import com.app.comm.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import app.activity.AppApplication
import ui.size.SizeUtils
import network.PreferencesStore

/**
 * 动画底部弹窗，显示时缩放背后的 screen 视图
 */
class AnimBottomSheetDialog : BottomSheetDialog {
    //是否执行底部动画
    var animType = 0

    /**
     * When non-null this must be a CardView, since show and cancel cast it.
     */
    var screen: View? = null
    /**
     * Holds the animator from the latest show.
     */
    var scale: ValueAnimator? = null

    private val listener = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {}
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // Fully open (offset 1) gives 0.9, and offset 0.5 gives 0.95.
            val s = 0.9f + 0.1f * (1 - slideOffset)
            screen?.scaleX = s
            screen?.scaleY = s
        }
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, themeId: Int) : super(context, themeId)
    constructor(context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?) : super(
        context,
        cancelable,
        cancelListener
    )

    override fun cancel() {
        // 取消的时候恢复之前的动画
        screen?.apply {
            // Any screen that is not a CardView makes this cast throw.
            this as CardView
            radius = 0f
            setScaleX(1f)
            setScaleY(1f)
        }
        super.cancel()
        behavior.removeBottomSheetCallback(listener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // animType is read here, so it must be set before the first show; 0 selects the bottom
        // animation and any other value the right one.
        window!!.attributes.windowAnimations =
            if (animType == 0) R.style.AnimBottom else R.style.AnimRight

        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Dismissal then slides the sheet down through the behavior.
        setDismissWithAnimation(true)

        // With no peek height and the collapsed state skipped, the sheet is either fully expanded
        // or hidden.
        behavior.setPeekHeight(0, false)
        behavior.setHideable(true)
        behavior.setSkipCollapsed(true)
    }

    override fun setContentView(view: View) {
        super.setContentView(view)

        // 设置弹窗高度为屏幕高度减去 50dp
        val layoutParams = view.layoutParams
        // Needs at least one entry in AppApplication.liveActivity to convert the 50dp, e.g. 2400px
        // − 150px at density 3 gives 2250px.
        layoutParams.height = (heightPixel - SizeUtils.dpToPx(AppApplication.liveActivity[0], 50f)).toInt()

    }

    override fun show() {
        super.show()
        screen?.apply {
            this as CardView
            // The radius is in px, and the animator reads screen on each frame while scaling from
            // 1 to 0.9 over 500 ms.
            radius = 30f
            val animator = ValueAnimator.ofFloat(1f, 0.9f).setDuration(500)
            animator.addUpdateListener { animation ->
                screen?.scaleX = animation.animatedValue as Float
                screen?.scaleY = animation.animatedValue as Float
            }
            scale = animator
            animator.start()
            // The callback is removed before it is added, so repeated show calls register it only
            // once.
            behavior.removeBottomSheetCallback(listener)
            behavior.addBottomSheetCallback(listener)
        }
        // 去掉背景变暗
        val wlp = window?.attributes
        // A dim amount of 0 keeps the scaled screen from being darkened.
        wlp?.dimAmount = 0.0f
        window?.attributes = wlp

    }

    companion object {
        //获取屏幕高度(px)
        var heightPixel = 0
            get() {
                // Zero means unknown, so the saved "screen_height" is loaded, defaulting to 0.
                // Until the setter stores a value, every read goes to storage again.
                if (field == 0) {
                    field =
                        PreferencesStore.instance.get("screen_height", 0) as Int
                }
                return field
            }
            set(value) {
                field = value
                PreferencesStore.instance.put("screen_height", field)
            }

    }

}
