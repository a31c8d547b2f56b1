/*
 * Manages visibility around a circular reveal. The view is made visible as soon as the animation
 * starts. At the end it stays visible if the start radius passed as height was 0 (an opening
 * reveal) and becomes INVISIBLE otherwise, with click invoked in both cases. Cancel and repeat do
 * nothing, though a cancelled Animator still reaches onAnimationEnd.
 */
package com.app.comm.ui.base

import android.animation.Animator
import android.view.View

class RevealAnimatorListener(private val view: View, private val height: Float, private val click: (() -> Unit)?) : Animator.AnimatorListener {

    /**
     * {@inheritDoc}
     */
    override fun onAnimationEnd(animation: Animator) {
        if (height == 0f) {
            view.visibility = View.VISIBLE
            click?.invoke()
        } else {
            view.visibility = View.INVISIBLE
            click?.invoke()
        }
    }

    /**
     * {@inheritDoc}
     */
    override fun onAnimationStart(animation: Animator) {
        view.visibility = View.VISIBLE
    }

    /**
     * {@inheritDoc}
     */
    override fun onAnimationCancel(animation: Animator) {
        // No Action
    }

    /**
     * {@inheritDoc}
     */
    override fun onAnimationRepeat(animation: Animator) {
        // No Action
    }
}
