/*
 * Singleton no-argument callback whose invoke does nothing.
 */
package com.bralario.like.ui.activity

internal object EmptyCallback : Function0<Unit> {
    override fun invoke() {
    }
}
