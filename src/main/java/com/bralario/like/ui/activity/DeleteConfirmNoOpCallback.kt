/*
 * Implements an empty zero-argument callback for callers that need a function.
 */
package com.bralario.like.ui.activity

class DeleteConfirmNoOpCallback : () -> Unit {
    override fun invoke() {
    }
}
