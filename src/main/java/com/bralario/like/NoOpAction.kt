/*
 * Offers one method with an empty body, so calling it has no effect.
 */
package com.bralario.like

object NoOpAction {
    fun doNothing() {}
}
