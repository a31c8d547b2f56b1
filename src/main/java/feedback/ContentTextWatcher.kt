/*
 * Keeps the feedback OK button in step with the content field, enabling it only while the field
 * holds text.
 */
package feedback

import android.text.Editable
import android.text.TextWatcher
import app.ui.binding.ActivityFeedbackBinding

class ContentTextWatcher(private val binding: ActivityFeedbackBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        // Runs after every edit, so deleting the last character disables the button again;
        // whitespace-only text still counts as content.
        binding.ok.isEnabled = !binding.contentEditText.text.isNullOrEmpty() &&
                binding.contentEditText.text.toString().isNotEmpty()
    }
}
