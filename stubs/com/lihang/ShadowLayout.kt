/*
 * STAND-IN of ShadowLayout (com.lihang), which no registry here serves: only the members the app
 * calls. A frame on a rounded, filled background; the ids the app's layouts share with it come
 * from com.lihang.R, generated from the app's resources.
 */
package com.lihang

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout

class ShadowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val radius = 8 * resources.displayMetrics.density
    private val shape = GradientDrawable().apply {
        cornerRadius = radius
        setColor(Color.WHITE)
    }

    init {
        if (background == null) background = shape
    }

    /** Fills the background with [color]. */
    fun setLayoutBackground(color: Int) {
        shape.setColor(color)
        background = shape
    }

    /** Rounds each corner on its own, radii in px: left-top, right-top, left-bottom, right-bottom. */
    fun setSpecialCorner(leftTop: Int, rightTop: Int, leftBottom: Int, rightBottom: Int) {
        shape.cornerRadii = floatArrayOf(
            leftTop.toFloat(), leftTop.toFloat(), rightTop.toFloat(), rightTop.toFloat(),
            rightBottom.toFloat(), rightBottom.toFloat(), leftBottom.toFloat(), leftBottom.toFloat()
        )
        background = shape
    }
}
