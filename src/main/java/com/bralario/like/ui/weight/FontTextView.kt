/*
 * Makes its text bold at construction but keeps the typeface family that XML or the theme set, so
 * only the weight changes.
 */
package com.bralario.like.ui.weight

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A bold heading text. */
class FontTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    init {
        setTypeface(typeface, Typeface.BOLD)
    }
}
