/*
 * Zero-argument callback that does nothing where a non-null action is required.
 */
package com.bralario.like.ui.activity

// No-op implementation
internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
