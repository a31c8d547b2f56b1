/*
 * Shows a fixed list of help entries, each a title and a description read by position from two
 * string-array resources. Tapping a row's header toggles its description open or shut. The
 * description's natural height is measured at tap time, and over 500 ms the text height grows or
 * shrinks while the arrow turns. Whether to open or close is decided only by whether the
 * description's current height is zero, so no per-row state is needed for the toggle.
 */
package app.adapter

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.activity.AppApplication
import app.ui.binding.FaqItemBinding
import app.util.dpToPx
import app.util.setOnDebouncedClick
import app.adapter.base.AdapterBase
import com.followers.likes.ig.R
import app.adapter.holder.ItemViewHolder

class FaqAdapter : AdapterBase() {
    /**
     * Read once when the adapter is built, through the app-wide context. Each of the two arrays
     * needs at least as many entries as getItemCount reports, or binding a row throws an index
     * error.
     */
    var titles: Array<String> = AppApplication.appContext!!.resources.getStringArray(R.array.help)
    var descriptions: Array<String> = AppApplication.appContext!!.resources.getStringArray(R.array.help_desc)

    var selectedIndex = -1
    /**
     * The count is a constant rather than the arrays' size, so both string arrays must hold at
     * least seven items.
     */
    override fun getItemCount(): Int {
        return 7
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, i)
        val view = inflater!!.inflate(R.layout.adapter_fqa, parent, false)
        return ItemViewHolder(view)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        // The binding is rebuilt from itemView on every bind, and the click listener below
        // replaces the one from any earlier bind of this holder.
        val v = FaqItemBinding.bind(holder.itemView)

        v.title.setText(titles[position])
        v.text1.setText(descriptions[position])

        //事件点击监听
        v.linear.setOnDebouncedClick {

            // Copies the animator's current angle onto the arrow; the layout params are read and
            // reassigned unchanged.
            fun rotateArrowUp(animator: ValueAnimator) {
                val params = v.text1.layoutParams as LinearLayout.LayoutParams
                v.arrow.rotation = animator.animatedValue as Float
                v.text1.layoutParams = params
            }

            selectedIndex = 0
            // Truncates the animated float to whole pixels and reassigns the params so the new
            // height takes effect on the next layout pass.
            fun expandTextHeight(animator: ValueAnimator) {
                val params = v.text1.layoutParams as LinearLayout.LayoutParams
                params.height = (animator.animatedValue as Float).toInt()
                v.text1.layoutParams = params
            }

            fun rotateArrowDown(animator: ValueAnimator) {
                val params = v.text1.layoutParams as LinearLayout.LayoutParams
                v.arrow.rotation = animator.animatedValue as Float
                v.text1.layoutParams = params
            }

            fun collapseTextHeight(animator: ValueAnimator) {
                val params = v.text1.layoutParams as LinearLayout.LayoutParams
                params.height = (animator.animatedValue as Float).toInt()
                v.text1.layoutParams = params
            }

            // Measures with AT_MOST screen bounds, which gives the text's natural height even
            // while its laid-out height is 0.
            v.text1.measure(
                View.MeasureSpec.makeMeasureSpec(
                    context!!.resources.displayMetrics.widthPixels,
                    View.MeasureSpec.AT_MOST
                ),
                View.MeasureSpec.makeMeasureSpec(
                    context!!.resources.displayMetrics.heightPixels,
                    View.MeasureSpec.AT_MOST
                )
            )

            // Adds 15 dp to the measured height; for example, a 120 px text with dpToPx(15f)
            // returning 45 gives a target of 165 px.
            val targetHeight = dpToPx(15f) + v.text1.measuredHeight.toFloat()
            // A height of zero means the row is shut. It opens from 0 to the target while the
            // arrow turns from 0 to -90 degrees; otherwise the reverse animations run.
            if (v.text1.height == 0) {
                AnimatorSet().apply {
                    playTogether(ValueAnimator.ofFloat(0f, targetHeight).apply {
                        duration = 500
                        addUpdateListener {
                            expandTextHeight(it)
                        }
                    }, ValueAnimator.ofFloat(0f, -90f).apply {
                        duration = 500
                        addUpdateListener {
                            rotateArrowDown(it)
                        }
                    })
                    start()
                }
            } else {
                AnimatorSet().apply {
                    // The close animation starts from the freshly measured target, not from the
                    // current height.
                    playTogether(ValueAnimator.ofFloat(targetHeight, 0f).apply {
                        duration = 500
                        addUpdateListener {
                            collapseTextHeight(it)
                        }
                    }, ValueAnimator.ofFloat(-90f, 0f).apply {
                        duration = 500
                        addUpdateListener {
                            rotateArrowUp(it)
                        }
                    })
                    start()
                }
            }

            //记录这次的点击位置
            selectedIndex = position
        }
    }

}
