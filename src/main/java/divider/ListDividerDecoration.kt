/*
 * Gives RecyclerView items divider gaps and paints a drawable into those gaps, for linear, grid
 * and staggered-grid layouts. getItemOffsets reserves a right gap of dividerWidth and a bottom gap
 * of dividerHeight. It drops each gap when isLastInColumn or isLastInRow says the item sits on
 * that edge. onDraw then makes two passes over the visible children with the same edge tests,
 * painting bars into the reserved gaps. Header and footer positions, counted by headerCount and
 * footerCount, get neither gaps nor bars. The Builder mutates one instance and hands that same
 * instance back.
 */
package divider

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class ListDividerDecoration : RecyclerView.ItemDecoration {
    private val fallbackSpan = 1

    /**
     * Default bar thickness in pixels, used as the starting dividerHeight; dividerWidth starts at
     * 1 instead.
     */
    private val fallbackSize = 20
    var dividerWidth = 1
    var dividerHeight = fallbackSize

    //可以由外部进行设置
    private var headerCount = 0
    var footerCount = 0

    /**
     * Painted in every bar; each constructor sets it to a transparent ColorDrawable unless a color
     * is given, so by default the gaps are reserved but look empty.
     */
    var divider: Drawable? = null

    private fun getSpanCount(parent: RecyclerView): Int {
        // 列数
        val layoutManager = parent.layoutManager
        // GridLayoutManager must be tested before LinearLayoutManager because it is a subclass and
        // would otherwise be reported as one column; unknown managers give -1.
        val spanCount = when (layoutManager) {
            is GridLayoutManager -> {
                layoutManager.spanCount
            }
            is LinearLayoutManager -> {
                1
            }
            is StaggeredGridLayoutManager -> {
                layoutManager.spanCount
            }
            else -> {
                -1
            }
        }
        return spanCount
    }

    constructor() : super() {
        // Every constructor starts from the transparent drawable and then overrides only what its
        // arguments supply.
        resetDivider()
    }

    constructor(height: Int, color: Int) : super() {
        resetDivider()
        divider = ColorDrawable(color)
        dividerHeight = height
    }

    constructor(height: Int) : super() {
        resetDivider()
        dividerHeight = height
    }

    constructor(width: Int, height: Int, color: Int) : super() {
        resetDivider()
        divider = ColorDrawable(color)
        dividerHeight = height
        dividerWidth = width
    }

    fun resetDivider() {
        divider = ColorDrawable(Color.TRANSPARENT)
    }

    /**
     * @param parent
     * @param view
     * @return Whether position of view is in footer or header.
     */
    fun isHeaderOrFooter(parent: RecyclerView, view: View): Boolean {
        // A detached child returns RecyclerView.NO_POSITION (-1), which is below any non-negative
        // headerCount, so it is treated as a header and skipped.
        val p = parent.getChildAdapterPosition(view)
        val count = parent.adapter!!.itemCount
        // Example: 10 items, headerCount 1, footerCount 2 excludes positions 0, 8 and 9. Throws if
        // no adapter is attached.
        return p < headerCount || p >= count - footerCount
    }

    /**
     * @param view     item view.
     * @param parent   RecyclerView.
     * @param position position of view.
     * @param spanC    span count.
     * @param count    item count.
     * @return Whether item view is in last row of column. If [.headerCount], [.footerCount] > 0, item
     * position offset headerCount, and item count decrease headerCount + footerCount.
     */
    fun isLastInRow(view: View, parent: RecyclerView, position: Int, spanC: Int, count: Int): Boolean {
        val layoutManager: RecyclerView.LayoutManager? = parent.layoutManager
        // Positions and the count are shifted so the first non-header item is 0 and only body
        // items are counted; the linear branch below uses the raw position instead.
        val p = position - headerCount
        val c = count - (headerCount + footerCount)
        val spanCount = spanC
        if (layoutManager is GridLayoutManager) {
            if (layoutManager.orientation == GridLayoutManager.VERTICAL) {
                // Vertical grid: the last row holds the final c % spanCount items, or a full
                // spanCount when that is 0. Example: c = 7, span 3 gives p >= 6; c = 6 gives p >=
                // 3. Span sizes are not considered.
                return if (c % spanCount == 0) {
                    p >= c - spanCount
                } else {
                    p >= c - c % spanCount
                }
            } else {
                // Horizontal grids fill each column top to bottom, so every spanCount-th item is
                // at the bottom edge and gets no bottom gap.
                return (p + 1) % spanCount == 0
            }
        } else if (layoutManager is LinearLayoutManager) {
            return if (layoutManager.orientation == LinearLayoutManager.VERTICAL) {
                // Only the last non-footer item of a vertical list drops its bottom gap; a
                // horizontal list never reserves one.
                position == count - footerCount - 1
            } else {
                true
            }
        } else if (layoutManager is StaggeredGridLayoutManager) {
            val lp = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
            // A vertical staggered grid never reports a bottom edge; a horizontal one does for
            // items in its last lane.
            return layoutManager.orientation != StaggeredGridLayoutManager.VERTICAL && (lp.spanIndex + 1) % spanCount == 0
        }
        return false
    }

    /**
     * @param view     item view.
     * @param parent   RecyclerView.
     * @param position position of view.
     * @param spanC    span count.
     * @param count    item count.
     * @return Whether item position is in last column. If [.headerCount], [.footerCount] > 0,
     * item position offset headerCount, and item count decrease headerCount + footerCount.
     */
    fun isLastInColumn(view: View, parent: RecyclerView, position: Int, spanC: Int, count: Int): Boolean {
        val layoutManager: RecyclerView.LayoutManager? = parent.layoutManager
        val p = position - headerCount
        val c = count - (headerCount + footerCount)
        val spanCount = spanC
        if (layoutManager is GridLayoutManager) {
            if (layoutManager.orientation == GridLayoutManager.VERTICAL) {
                // Mirror of isLastInRow: a vertical grid's right edge is every spanCount-th item,
                // e.g. p = 2, 5, 8 for span 3.
                return (p + 1) % spanCount == 0
            } else {
                // Horizontal grid: the last column holds the final c % spanCount items, or a full
                // spanCount. Example: c = 8, span 3 gives p >= 6.
                return if (c % spanCount == 0) {
                    p >= c - spanCount
                } else {
                    p >= c - c % spanCount
                }
            }
        } else if (layoutManager is LinearLayoutManager) {
            return if (layoutManager.orientation == LinearLayoutManager.VERTICAL) {
                true
            } else {
                position == count - footerCount - 1
            }
        } else if (layoutManager is StaggeredGridLayoutManager) {
            val lp = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
            return layoutManager.orientation == StaggeredGridLayoutManager.VERTICAL && (lp.spanIndex + 1) % spanCount == 0
        }
        return false
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // don't add offset for header and footer.
        if (isHeaderOrFooter(parent, view)) return

        val p = parent.getChildAdapterPosition(view)
        val spanCount = getSpanCount(parent)
        val count = parent.adapter!!.itemCount
        // The right gap is reserved unless the item is on the right edge and the bottom gap unless
        // it is on the bottom edge, so the drawing passes find matching space.
        val resultR: Int = if (isLastInColumn(view, parent, p, spanCount, count)) 0 else dividerWidth
        val resultB: Int = if (isLastInRow(view, parent, p, spanCount, count)) 0 else dividerHeight
        outRect.set(0, 0, resultR, resultB)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // drawVertical paints horizontal bars below items and drawHorizontal paints vertical bars
        // to their right; both use the same drawable.
        drawVertical(canvas, parent, dividerWidth, dividerHeight)
        drawHorizontal(canvas, parent, dividerWidth, dividerHeight)
    }

    // draw rect for vertical
    fun drawVertical(canvas: Canvas, parent: RecyclerView, divideSpaceX: Int, divideSpaceY: Int) {
        // True only for a horizontal staggered grid, which gets the extra bar above items further
        // down.
        val orientation = parent.layoutManager is StaggeredGridLayoutManager && (parent.layoutManager as StaggeredGridLayoutManager).orientation == StaggeredGridLayoutManager.HORIZONTAL
        canvas.save()
        var left = 0
        var right = 0
        var top = 0
        var bottom = 0
        val spanNum = getSpanCount(parent)
        val childCount = parent.childCount
        val dataSize = if (parent.adapter != null) parent.adapter!!.itemCount else childCount
        // Keeps bars out of the padding area when the list clips its children to padding; save and
        // restore undo the clip afterwards.
        if (parent.clipToPadding) {
            canvas.clipRect(
                    parent.paddingLeft,
                    parent.paddingTop,
                    parent.width - parent.paddingRight,
                    parent.height - parent.paddingBottom
            )
        }
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // Note: don't drawDivider for header and footer. early jump.
            if (isHeaderOrFooter(parent, child)) continue
            val lp = child.layoutParams as RecyclerView.LayoutParams
            // Bar sits in the bottom gap, from the child's outer bottom edge (margin included)
            // down divideSpaceY pixels.
            if (!isLastInRow(child, parent, position, spanNum, dataSize)) {

                /*
                计算绘制区域
                 */
                var occupyRight = 0
                // Items that also have a right gap widen their bar by divideSpaceX so the corner
                // where the two gaps meet is filled.
                if (!isLastInColumn(child, parent, position, spanNum, dataSize)) {
                    occupyRight = divideSpaceX
                }
                left = child.left - lp.leftMargin
                top = child.bottom + lp.bottomMargin
                right = child.right + lp.rightMargin + occupyRight
                bottom = top + divideSpaceY
                divider!!.setBounds(left, top, right, bottom)
                divider!!.draw(canvas)
            }
            // Lanes after the first in a horizontal staggered grid get a bar of height
            // divideSpaceY ending near their top edge; it reaches divideSpaceX beyond their right
            // margin.
            if (orientation && isSpanOffset(child, spanNum)) {
                left = child.left - lp.leftMargin
                top = child.top + lp.topMargin - divideSpaceY
                right = child.right + lp.rightMargin + divideSpaceX
                bottom = top + divideSpaceY
                divider!!.setBounds(left, top, right, bottom)
                divider!!.draw(canvas)
            }
        }
        canvas.restore()
    }

    // draw rect for horizontal
    fun drawHorizontal(canvas: Canvas, parent: RecyclerView, divideSpaceX: Int, divideSpaceY: Int) {
        // True only for a vertical staggered grid, which gets the extra bar left of items in lanes
        // after the first.
        val orientation = parent.layoutManager is StaggeredGridLayoutManager && (parent.layoutManager as StaggeredGridLayoutManager).orientation == StaggeredGridLayoutManager.VERTICAL
        canvas.save()
        if (parent.clipToPadding) {
            canvas.clipRect(parent.paddingLeft, parent.paddingTop, parent.width - parent.paddingRight, parent.height - parent.paddingBottom)
        }
        var left: Int
        var right: Int
        var top: Int
        var bottom: Int
        val spanNum = getSpanCount(parent)
        val childCount = parent.childCount
        val dataSize = if (parent.adapter != null) parent.adapter!!.itemCount else childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // Note: don't drawDivider for header and footer. early jump.
            if (isHeaderOrFooter(parent, child)) continue
            val lp = child.layoutParams as RecyclerView.LayoutParams
            // Bar fills the right gap, from the outer right edge (margin included) divideSpaceX
            // pixels wide. It runs from the child's top to its bottom plus the bottom gap when
            // there is one.
            if (!isLastInColumn(child, parent, position, spanNum, dataSize)) {
                var occupyBottom = divideSpaceY
                if (isLastInRow(child, parent, position, spanNum, dataSize)) occupyBottom = 0
                left = child.right + lp.rightMargin

                // 分隔条的parent 是 RecyclerView，所以外边距一并考虑
                top = child.top - lp.topMargin
                right = left + divideSpaceX
                bottom = child.bottom + lp.bottomMargin + occupyBottom
                divider!!.setBounds(left, top, right, bottom)
                divider!!.draw(canvas)
            }
            if (orientation && isSpanOffset(child, spanNum)) {
                // Extra bar for later lanes of a vertical staggered grid: divideSpaceX wide,
                // ending at the child's left edge shifted by the margin. It runs down to
                // divideSpaceY below the bottom margin.
                left = child.left + lp.leftMargin - divideSpaceX
                top = child.top - lp.topMargin
                right = left + divideSpaceX
                bottom = child.bottom + lp.bottomMargin + divideSpaceY
                divider!!.setBounds(left, top, right, bottom)
                divider!!.draw(canvas)
            }
        }
        canvas.restore()
    }

    fun isSpanOffset(child: View, spanCount: Int): Boolean {
        // Only called when the manager is a StaggeredGridLayoutManager, so the layout params have
        // this type; true for any lane but the first.
        val lp = child.layoutParams as StaggeredGridLayoutManager.LayoutParams
        return lp.spanIndex != 0
    }

    /**
     * Builder for the [divider.ListDividerDecoration].
     *
     */
    class Builder {
        /**
         * Created once with the no-argument constructor, so the drawable starts transparent, the
         * height at 20 and the width at 1.
         */
        private val decoration = ListDividerDecoration()

        /**
         * @return A new [divider.ListDividerDecoration] with the arguments applied to
         * this builder.
         */
        fun build(): ListDividerDecoration {
            // Returns the same instance on every call, so a setter called after build still
            // changes decorations already attached to lists.
            return decoration
        }

        /**
         * Divider color.
         */
        fun setDividerColor(color: Int): Builder {
            // Replaces any drawable set earlier with a ColorDrawable, so the later of
            // setDividerColor and setDivider wins.
            decoration.setDividerColor(color)
            return this
        }

        /**
         *
         * @param footerCount footer item count which will not draw divider.
         * RecyclerView.Adapter add a new view type and update [.getItemViewType],
         * if you want to get right position, subtract [.footerCount] during position calculating.
         */
        fun setFooterCount(footerCount: Int): Builder {
            // Footers are counted from the end of the adapter's item count, so this must match the
            // number of trailing footer views.
            decoration.footerCount = footerCount
            return this
        }

        fun setDivider(drawable: Drawable?): Builder {
            // Null is stored as given; the drawing passes dereference this field with !!, so a
            // null here fails only when a bar is drawn.
            decoration.divider = drawable
            return this
        }

        /**
         *
         * @param headerCount header item count which will not draw divider.
         * RecyclerView.Adapter add a new view type and update [.getItemViewType],
         * if you want to get right position, subtract [.headerCount] during position calculating.
         */
        fun setHeaderCount(headerCount: Int): Builder {
            // The nested Builder can write the private headerCount; the decoration itself exposes
            // no other setter for it.
            decoration.headerCount = headerCount
            return this
        }

        /**
         * Divider height in pixels.
         */
        fun setDividerHeight(dividerHeight: Int): Builder {
            decoration.dividerHeight = dividerHeight
            return this
        }

        /**
         * Divider width in pixels.
         */
        fun setDividerWidth(width: Int): Builder {
            decoration.dividerWidth = width
            return this
        }

        fun setDividerSize(dividerSize: Int): Builder {
            // Sets both gaps to one value, e.g. 4 reserves 4 px to the right and 4 px below each
            // non-edge item.
            decoration.dividerHeight = dividerSize
            decoration.dividerWidth = dividerSize
            return this
        }
    }

    fun setDividerColor(color: Int) {
        // Same effect as Builder.setDividerColor, for a decoration that has already been built.
        divider = ColorDrawable(color)
    }

    companion object {
        /**
         * Each call returns a fresh Builder holding its own new decoration.
         */
        fun newBuilder(): Builder {
            return Builder()
        }
    }
}
