/*
 * A shared do-nothing callback, the default click for animateReveal.
 */
package com.app.comm.ui.base

object NoOpAction : () -> Unit {
    override fun invoke() { doNothing() }
    fun doNothing() { }
}
