/*
 * Makes a view click cancel the given dialog, through a function-typed listener that forwards to
 * onCancelClick.
 */
package com.bralario.like.ui.activity

import android.view.View
import divider.AppDialog

internal class CancelClickListener(
    private val dialog: AppDialog
) : Function1<View, Unit> {
    override fun invoke(v: View) { onCancelClick(v) }

    fun onCancelClick(v: View) {
        dialog.cancel()
    }
}
