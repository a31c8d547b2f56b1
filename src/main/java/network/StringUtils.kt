/*
 * Null-tolerant text checks: emptiness, and email form via the platform address pattern.
 */
package network

import android.util.Patterns

object StringUtils {
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    fun isValidEmail(text: CharSequence?): Boolean = !text.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(text).matches()
}
