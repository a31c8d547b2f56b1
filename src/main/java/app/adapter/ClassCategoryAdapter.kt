/*
 * Shows one expandable row per HomeClassModel, with an icon and title taken from its media string
 * and a nested Flexbox list of its categories handed to a CategoryAdapter. Tapping a row's header
 * animates the nested list's height and the arrow's rotation together over 500 ms. Through the
 * shared expandedView field, opening a row first replays the click on the previously opened header
 * so that it collapses. Whether a tap opens or closes is decided by the nested list's current
 * height, not by a stored flag.
 */
package app.adapter

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView

import app.adapter.base.AdapterBase
import app.adapter.holder.ItemViewHolder
import app.helper.getPlatformIcon
import app.ui.binding.ClassItemBinding
import app.adapter.CategoryAdapter
import app.util.dpToPx
import app.util.setOnDebouncedClick

import com.app.base.data.HomeClassModel
import com.followers.likes.ig.R
import com.google.android.flexbox.FlexboxLayoutManager

import divider.ListDividerDecoration

class ClassCategoryAdapter: AdapterBase() {
	
	/**
	 * Backing list for the rows; nothing here watches it, so whoever changes it must notify the
	 * adapter.
	 */
	var models = arrayListOf<HomeClassModel>()
	
	override fun getItemCount(): Int {
		return models.size
	}
	/**
	 * Header view of the currently expanded row, or null when none is open; shared by every row's
	 * click handler.
	 */
	var expandedView: View? = null
	@SuppressLint("SetTextI18n")
	override fun onBindViewHolder(
		holder: RecyclerView.ViewHolder,
		position: Int
	) {
		super.onBindViewHolder(holder, position)
		val model = models[position]
        val v = ClassItemBinding.bind(holder.itemView)
        v.iconView.setImageResource(model.media.lowercase().let { getPlatformIcon(it) })
        v.textView.text = model.media
		v.classList.apply {
            // The nested list keeps its adapter when the row is recycled, so the CategoryAdapter,
            // Flexbox layout manager and 10 dp divider are created only on first bind; later binds
            // just swap in the new platform and categories and refresh.
            if(adapter == null){
                val v = CategoryAdapter().apply {
                    platform = model.media.lowercase()
                    categories = model.cates
                }
                adapter = v
	            layoutManager = FlexboxLayoutManager(context)
                addItemDecoration(
	                ListDividerDecoration(
		                dpToPx(10f),
	                ))
            }else{
                (adapter as CategoryAdapter).apply {
                    platform = model.media.lowercase()
                    categories = model.cates
                    notifyDataSetChanged()
                }
            }
        }
        // Collapse the item that is currently open, then expand or collapse this one
        v.constraint.setOnDebouncedClick {
            if (expandedView != null && expandedView != it) {
                expandedView!!.performClick()
            }
            // Each Flexbox line is 28 dp tall with a 10 dp gap between lines, so 3 lines give 3 ×
            // 28 + 2 × 10 = 104 dp.
            val lineCount = (v.classList.layoutManager as FlexboxLayoutManager).flexLinesInternal.size
            val listHeight = dpToPx(28f) * lineCount + (lineCount - 1).toFloat() * dpToPx(10f)
            // A height of 0 means collapsed, so this branch opens the list; the bottom margin
            // jumps to 10 dp at once rather than animating.
            if (v.classList.height == 0) {
                val animatorSet = AnimatorSet()
                val heightAnimator = ValueAnimator.ofFloat(0f, listHeight)
                heightAnimator.setDuration(500L).addUpdateListener { animator ->
                    v.classList.updateLayoutParams<LinearLayout.LayoutParams> {
                        height = (animator.animatedValue as Float).toInt()
                    }
                }
                val arrowAnimator = ValueAnimator.ofFloat(0f, 180f)
                arrowAnimator.setDuration(500L).addUpdateListener { animator ->
                    v.classList.updateLayoutParams<LinearLayout.LayoutParams> {
                        v.arrowView.rotation = animator.animatedValue as Float
                        if (v.arrowView.rotation == 180f) {
                            v.arrowView.setImageResource(R.mipmap.pic_unfold_services)
                        }
                    }
                }
                animatorSet.playTogether(heightAnimator, arrowAnimator)
                animatorSet.start()
                v.classList.updateLayoutParams<LinearLayout.LayoutParams> {
                    bottomMargin = dpToPx(10f)
                }
                expandedView = it
            } else {
                // Mirror of the opening branch: height shrinks to 0, the arrow turns back to 0°,
                // the margin drops to 0 and expandedView is cleared.
                val animatorSet = AnimatorSet()
                val heightAnimator = ValueAnimator.ofFloat(listHeight, 0f)
                heightAnimator.setDuration(500L).addUpdateListener { animator ->
                    v.classList.updateLayoutParams<LinearLayout.LayoutParams> {
                        height = (animator.animatedValue as Float).toInt()
                    }
                }
                val arrowAnimator = ValueAnimator.ofFloat(180f, 0f)
                arrowAnimator.setDuration(500L).addUpdateListener { animator ->
                    v.classList.updateLayoutParams<LinearLayout.LayoutParams> {
                        v.arrowView.rotation = animator.animatedValue as Float
                        if (v.arrowView.rotation == 0f) {
                            v.arrowView.setImageResource(R.mipmap.pic_unfold_services)
                        }
                    }
                }
                animatorSet.playTogether(heightAnimator, arrowAnimator)
                animatorSet.start()
                v.classList.updateLayoutParams<LinearLayout.LayoutParams> {
                    bottomMargin = dpToPx(0f)
                }
                expandedView = null
            }
        }
	}



	override fun onCreateViewHolder(
		parent: ViewGroup,
		viewType: Int
	): RecyclerView.ViewHolder {
		super.onCreateViewHolder(parent, viewType)
		return ItemViewHolder(
		inflater!!.inflate(R.layout.adapter_class_item, parent,false))
	}

	/**
	 * The id is the position itself, so the same model gets a different id if the list is
	 * reordered.
	 */
	override fun getItemId(position: Int): Long {
		return position.toLong()
	}

}
