/*
 * Converts between px, dp, sp and physical units, and scales views from design-pixel sizes to the
 * current screen. Design values go through toDesignPx, which multiplies by the smaller of the
 * screen-to-DesignSize width and height ratios. setViewSize, setPaddings, setMargins2 and the
 * text-size setters all route through it. adaptViewTree walks a view hierarchy and applies
 * adaptSingleView to each view, rescaling fixed sizes, paddings, margins and text size in place.
 * Separate helpers measure views off-screen with unspecified specs, which measureListHeight and
 * fixListHeight use to size a ListView or GridView to its full content.
 */
package ui.size

import android.content.Context
import android.graphics.Paint
import android.text.TextPaint
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.GridView
import android.widget.ListView
import android.widget.TextView
import kotlin.math.min

object SizeUtils {
    private var scale = 2.0f
    /**
     * Sentinel meaning "leave this side unchanged". setViewSize and setMargins2 skip any side
     * equal to it, and the adapt methods map WRAP_CONTENT and MATCH_PARENT to it so those negative
     * constants are never scaled.
     */
    const val UNSET = Int.MIN_VALUE //设置为 未定义

    /**按设计尺寸缩放后设置宽高，传入 UNSET 的一边保持不变*/
    fun setViewSize(view: View, width: Int, height: Int) {
        val width2 = toDesignPx(view.context, width.toFloat())
        val height2 = toDesignPx(view.context, height.toFloat())
        val p = view.layoutParams
        // A view built in code may have no layout params yet; in that case an error event is
        // posted and nothing is changed.
        if (p == null) {
            EventBus.post(SizeUtils::class.java, "setViewSize出错,如果是代码new出来的View，需要设置一个适合的LayoutParams")
            return
        }

        if (width != UNSET) {
            p.width = width2
        }
        if (height != UNSET) {
            p.height = height2
        }
        // Reassigning the params is what makes the view request a new layout; changing p alone
        // would not.
        view.layoutParams = p
    }

    /**
     * Converts a value in the given unit to pixels.
     *
     * @param unit The unit to convert from: 0 px, 1 dp, 2 sp, 3 pt, 4 in, 5 mm.
     * @param value The value to apply the unit to.
     * @param metrics Current display metrics to use in the conversion -- supplies display density
     *            and scaling information.
     * @return The value multiplied by the appropriate metrics depending on its unit,
     *            or 0 for an unknown unit.
     */
    fun convertUnit(unit: Int, value: Float, metrics: DisplayMetrics?): Float {
        // Every unit except px reads metrics, so a null metrics throws for units 1 to 5. The pt
        // and mm cases are derived from xdpi through inches, with 1 pt being 1/72 in.
        when (unit) {
            0 -> return value
            1 -> return value * metrics!!.density
            2 -> return value * metrics!!.scaledDensity
            3 -> return value * metrics!!.xdpi * (1.0f / 72)
            4 -> return value * metrics!!.xdpi
            5 -> return value * metrics!!.xdpi * 0.03937008f
        }
        return 0f
    }

    fun dpToPx(context: Context, dp: Float): Float {
        // Metrics come from ChannelInfo here, whereas dpToPxRounded reads the context's resources
        // directly.
        return convertUnit(1, dp, ChannelInfo.instance.displayMetrics(context))
    }

    /**dp转换为px,并四舍五入*/
    fun dpToPxRounded(context: Context, dp: Float): Int {
        val density = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds half up for non-negative results: 10 dp at density
        // 2.75 gives 27.5 + 0.5, truncated to 28.
        return (dp * density + 0.5f).toInt()
    }

    fun multiplyRounded(context: Context?, sp: Float, scale: Float): Int {
        // The context is not read; the result is scale times sp, rounded the same way as
        // dpToPxRounded.
        return (scale * sp + 0.5f).toInt()
    }

    fun measureHeight(view: View): Int {
        measureView(view)
        return view.measuredHeight
    }

    fun measureWidth(view: View): Int {
        measureView(view)
        return view.measuredWidth
    }

    fun measureView(view: View) {
        // When the view has no params, a default of MATCH_PARENT width and WRAP_CONTENT height is
        // used only for this measurement and is not stored on the view.
        var p = view.layoutParams
        if (p == null) {
            p = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // With a parent spec of 0 (UNSPECIFIED), a fixed width becomes an EXACTLY spec of that
        // width, while MATCH_PARENT and WRAP_CONTENT become UNSPECIFIED.
        val childwidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width)
        val lpHeight = p.height
        val childHeightSpec: Int
        // Only a positive height is measured exactly, so a height of 0 is treated like
        // WRAP_CONTENT, unlike a width of 0.
        childHeightSpec = if (lpHeight > 0) {
            View.MeasureSpec.makeMeasureSpec(lpHeight, View.MeasureSpec.EXACTLY)
        } else {
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        }
        view.measure(childwidthSpec, childHeightSpec)
    }

    fun pxToDp(context: Context, px: Float): Float {
        // Throws if ChannelInfo yields no metrics; with density 2.0, 30 px gives 15 dp.
        val density = ChannelInfo.instance.displayMetrics(context)!!.density
        return px / density
    }

    /**px转换为dp并四舍五入*/
    fun pxToDpRounded(context: Context, px: Float): Int {
        val density = context.resources.displayMetrics.density
        // Rounds half up like dpToPxRounded: 45 px at density 2 gives 22.5 + 0.5, truncated to 23.
        return (px / density + 0.5f).toInt()
    }

    fun pxToSp(context: Context, px: Float): Float {
        // Divides by scaledDensity, so the result follows the font scale, unlike pxToDp.
        val density = ChannelInfo.instance.displayMetrics(context)!!.scaledDensity
        return px / density
    }

    fun removeFromParent(v: View) {
        val parent = v.parent
        // Does nothing when the view has no parent or its parent is not a ViewGroup.
        if (parent is ViewGroup) {
            parent.removeView(v)
        }
    }

    fun spToPx(context: Context, sp: Float): Float {
        return convertUnit(2, sp, ChannelInfo.instance.displayMetrics(context))
    }

    fun toDesignPx(context: Context, designPx: Float): Int {
        // dm!! throws when ChannelInfo returns null metrics; the metrics' pixel width and height
        // are compared against DesignSize.
        val dm = ChannelInfo.instance.displayMetrics(context)
        return scaleToScreen(context, dm!!.widthPixels, dm.heightPixels, designPx)
    }

    /**按屏幕与设计尺寸的宽高比例中较小者缩放*/
    fun scaleToScreen(context: Context?, width: Int, height: Int, designPx: Float): Int {
        // Without this early exit, zero would come out as 1, because the rounding below adds 0.5
        // before Math.round.
        if (designPx == 0f) {
            return 0
        }
        var s = 1f
        // Any exception while reading DesignSize leaves s at 1, so the value is only rounded.
        try {
            s = min(
                width.toFloat() / DesignSize.width,
                height.toFloat() / DesignSize.height
            )
        } catch (e: Exception) {
        }
        // Math.round of x + 0.5 yields floor(x + 1). With s = 0.5 and designPx = 30, round(15.5)
        // gives 16, and a product of exactly 15.0 also gives 16.
        return Math.round(s * designPx + 0.5f)
    }

    /**递归缩放整个视图树*/
    fun adaptViewTree(contentView: ViewGroup) {
        // The root is adapted first, and a child ViewGroup is adapted on entry to its own
        // recursive call, so each view is scaled once per pass. Running it again on the same tree
        // scales everything again.
        adaptSingleView(contentView)
        if (contentView.childCount > 0) for (i in 0 until contentView.childCount) {
            val view = contentView.getChildAt(i)
            if (view is ViewGroup) {
                adaptViewTree(view)
            } else {
                adaptSingleView(view)
            }
        }
    }

    /**字号先按dp换算为px再缩放，其余与 adaptSingleView 相同*/
    fun adaptViewWithContext(context: Context, view: View) {
        // The current text size, in px, is treated as a dp value and converted before
        // setTextSizePx applies the design scaling.
        if (view is TextView) {
            setTextSizePx(
                view,
                SizeUtils.dpToPxRounded(context, view.textSize)
                    .toFloat()
            )
        } //必须压缩字号
        // Layout params are read without a null check, so the view must already have them.
        val p = view.layoutParams
        val newWidth: Int
        var width = p.width
        newWidth = if (width == ViewGroup.LayoutParams.WRAP_CONTENT || width == ViewGroup.LayoutParams.MATCH_PARENT) {
            UNSET
        } else {
            width
        }
        val newHeight: Int
        var height = p.height
        newHeight = if (height == ViewGroup.LayoutParams.WRAP_CONTENT || height == ViewGroup.LayoutParams.MATCH_PARENT) {
            UNSET
        } else {
            height
        }

        setViewSize(view, newWidth, newHeight)
        setPaddings(
            view,
            view.paddingLeft,
            view.paddingTop,
            view.paddingRight,
            view.paddingBottom
        ) //必须压缩边距等

        if (view.layoutParams is ViewGroup.MarginLayoutParams) {
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            setMargins2(view, params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin)
        }
    }

    fun adaptSingleView(view: View) {

        if (view is TextView) {
            // textSize is already in px, so it is only scaled by the design ratio.
            setTextSizePx(view, view.textSize)
        } //必须压缩字号

        // As in adaptViewWithContext, the view must already have layout params, and every view in
        // a tree passed to adaptViewTree must meet this.
        val p = view.layoutParams
        val newWidth: Int
        val width = p.width
        newWidth = if (width == ViewGroup.LayoutParams.WRAP_CONTENT || width == ViewGroup.LayoutParams.MATCH_PARENT) {
            UNSET
        } else {
            width
        }
        val newHeight: Int
        val height = p.height
        newHeight = if (height == ViewGroup.LayoutParams.WRAP_CONTENT || height == ViewGroup.LayoutParams.MATCH_PARENT) {
            UNSET
        } else {
            height
        }

        setViewSize(view, newWidth, newHeight)
        // Paddings are scaled from their current values, so each further call compounds on the
        // previous one.
        setPaddings(
            view,
            view.paddingLeft,
            view.paddingTop,
            view.paddingRight,
            view.paddingBottom
        ) //必须压缩边距等

        if (view.layoutParams is ViewGroup.MarginLayoutParams) {
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            setMargins2(
                view,
                params.leftMargin,
                params.topMargin,
                params.rightMargin,
                params.bottomMargin
            )
        }
    }

    fun fixListHeight(absListView: AbsListView, column: Int, spaceForHeightDp: Int) {
        val h = measureListHeight(absListView, column, spaceForHeightDp)
        val lp = absListView.layoutParams
        // A null adapter makes h 0, which collapses the list.
        lp.height = h
        (lp as ViewGroup.MarginLayoutParams).setMargins(0, 0, 0, 0)
        absListView.layoutParams = lp
    }

    fun getScale(): Float {
        return scale
    }

    /**
     * 列表为空时返回 spaceForHeightDp，既非 ListView 也非 GridView 时返回 0
     *
     * @param spaceForHeightDp   格子的高度间距
     */
    fun measureListHeight(
        absListView: AbsListView,
        column: Int,
        spaceForHeightDp: Int
    ): Int {
        absListView.measure(
            View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            ), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // This starting value is what an empty ListView or GridView returns. It is added as pixels
        // without any dp conversion.
        var totalHeight = spaceForHeightDp
        // A missing adapter returns 0 before any item is measured.
        val listAdapter = absListView.adapter ?: return 0
        val n = listAdapter.count
        if (absListView is ListView) {
            var itemsHeight = 0
            for (i in 0 until n) {
                // Passing null as convertView builds a fresh item view for each position, so every
                // item is measured rather than recycled.
                val listItem = listAdapter.getView(i, null, absListView)
                listItem.measure(
                    View.MeasureSpec.makeMeasureSpec(
                        0,
                        View.MeasureSpec.UNSPECIFIED
                    ), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                itemsHeight += listItem.measuredHeight
            }
            if (n != 0) {
                // Dividers sit only between items: 3 items of 100 px with a 2 px divider give 300
                // + 4 = 304.
                totalHeight = itemsHeight + absListView.dividerHeight * (n - 1) //末尾不需要
            }
        } else if (absListView is GridView) {
            // The row count is n divided by column, rounded up, so column must be non-zero: 7
            // items in 3 columns give 2 + 1 = 3 rows.
            val hasMore = if (n % column > 0) 1 else 0
            val rowCount = n / column + hasMore
            // 先获取第一个子项高度
            if (listAdapter.count != 0) {
                // Every row is assumed to be as tall as the first item: height 120 with spacing 10
                // over 3 rows gives 360 + 20 = 380.
                val v = listAdapter.getView(0, null, absListView)
                v.measure(
                    View.MeasureSpec.makeMeasureSpec(
                        0,
                        View.MeasureSpec.UNSPECIFIED
                    ), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                totalHeight =
                    v.measuredHeight * rowCount + (spaceForHeightDp * (rowCount - 1))
            }
        } else {
            // Other AbsListView subclasses are not measured and yield 0.
            totalHeight = 0
        }
        return totalHeight
    }

    fun setMargins2(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        // All four sides are scaled before the params type is checked, and nothing changes unless
        // the params are MarginLayoutParams.
        val newLeft = toDesignPx(view.context, left.toFloat())
        val newTop = toDesignPx(view.context, top.toFloat())
        val newRight = toDesignPx(view.context, right.toFloat())
        val newBottom = toDesignPx(view.context, bottom.toFloat())
        if (view.layoutParams is ViewGroup.MarginLayoutParams) {
            val p = view.layoutParams as ViewGroup.MarginLayoutParams
            if (left != UNSET) {
                p.leftMargin = newLeft
            }
            if (right != UNSET) {
                p.rightMargin = newRight
            }
            if (top != UNSET) {
                p.topMargin = newTop
            }
            if (bottom != UNSET) {
                p.bottomMargin = newBottom
            }
            view.layoutParams = p
        }
    }

    fun setPaddings(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        // Unlike setMargins2, there is no UNSET check, so every side is scaled and applied.
        view.setPadding(
            toDesignPx(view.context, left.toFloat()),
            toDesignPx(view.context, top.toFloat()),
            toDesignPx(view.context, right.toFloat()),
            toDesignPx(view.context, bottom.toFloat())
        )
    }

    fun setScale(scale: Float) {
        SizeUtils.scale = scale
    }

    /**按设计尺寸缩放后以sp设置字号*/
    fun setTextSizeScaled(textView: TextView, spDesign: Float) {
        // The Kotlin textSize setter goes to setTextSize(float), which reads the scaled value as
        // sp, so the platform converts it from sp again.
        textView.textSize = toDesignPx(textView.context, spDesign).toFloat()
    }

    fun setPaintTextSize(context: Context, paint: Paint, spDesign: Float) {
        // Paint.textSize is in pixels, so here the scaled value is used as px, unlike in
        // setTextSizeScaled.
        paint.textSize = toDesignPx(context, spDesign).toFloat()
    }

    fun setTextPaintSize(context: Context, textPaint: TextPaint, spDesign: Float) {
        textPaint.textSize = toDesignPx(context, spDesign).toFloat()
    }

    fun setTextSizePx(textView: TextView, pxDesign: Float) {
        // COMPLEX_UNIT_PX applies the scaled value without any further density conversion.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, toDesignPx(textView.context, pxDesign).toFloat())
    }
}
