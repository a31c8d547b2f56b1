/*
 * Base for goods lists: holds the items, a selected position (the first item by default), a no-op
 * selection callback and a looping shake animation builder.
 */
package app.adapter

import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.RotateAnimation
import app.adapter.base.AdapterBase
import com.app.base.data.GoodsModel

open class GoodsListAdapter() : AdapterBase() {

    var goods = arrayListOf<GoodsModel>()
    var selectedPosition: Int = 0
    var onSelect: (Int) -> Unit = {}

    override fun getItemCount(): Int {
        return goods.size
    }

    fun createShakeAnimation(factor: Int): Animation {
        // The pivot is the top edge's horizontal center. CycleInterpolator swings the angle
        // between -10 and 10 degrees, factor full cycles per 3000 ms, repeating forever.
        val rotate = RotateAnimation(0f, 10f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0f)
        rotate.interpolator = CycleInterpolator(factor.toFloat())
        rotate.repeatCount = Animation.INFINITE
        rotate.duration = 3000
        rotate.start()
        return rotate
    }

}
