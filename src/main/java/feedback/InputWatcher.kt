package feedback

import android.text.Editable
import android.text.TextWatcher
import app.ui.binding.DialogImagePickerBinding

/** Toggles the submit button state based on whether feedback text was typed. **/
internal class InputWatcher(private val binding: DialogImagePickerBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // No-op
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // No-op
    }

    override fun afterTextChanged(s: Editable?) {
        // Submit is enabled only while the field holds at least one character. Whitespace alone
        // counts as input.
        binding.tvSubmit.isEnabled = binding.etQuestion.text != null &&
                binding.etQuestion.text!!.toString().isNotEmpty()
    }
}
