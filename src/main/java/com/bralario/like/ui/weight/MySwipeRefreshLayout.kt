/*
 * Sets the spinner colour in init, after the XML attributes are applied, so layouts that use it
 * need no setup in code.
 */
package com.bralario.like.ui.weight

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** The app's pull-to-refresh container, in the app's colour. */
class MySwipeRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs) {
    init {
        setColorSchemeResources(com.followers.likes.ig.R.color.theme_color)
    }
}
