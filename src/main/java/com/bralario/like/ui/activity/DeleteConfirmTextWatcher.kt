/*
 * Recolors the delete dialog's confirm button while the user types, showing whether the entry
 * matches the required confirmation text.
 */
package com.bralario.like.ui.activity

import android.text.Editable
import android.text.TextWatcher
import com.followers.likes.ig.R
import app.ui.binding.DeleteAccountDialogBinding

/**
 * Top-level defined TextWatcher implementation
 */
class DeleteConfirmTextWatcher(
    private val binding: DeleteAccountDialogBinding,
    private val activity: ProfileActivity
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * Reads the field from the binding rather than the Editable argument, so `s` is ignored.
     */
    override fun afterTextChanged(s: Editable?) {
        val targetText = activity.getResources().getString(R.string.delete_enter)
        val currentText = binding.code.text.toString()
        // An exact, case-sensitive match gives shape_do with white text. Anything else, including
        // an empty field or a trailing space, gives shape_btn_blue1 with the text color.
        if (currentText == targetText) {
            binding.ok.setBackgroundResource(R.drawable.shape_do)
            binding.ok.setTextColor(activity.getResources().getColor(com.app.base.R.color.white))

        } else {
            binding.ok.setBackgroundResource(R.drawable.shape_btn_blue1)
            binding.ok.setTextColor(activity.getResources().getColor(R.color.text))
        }
    }
}
