/*
 * Reads screen size and the installed package's version through the context, and colours the
 * filled-in part of a formatted string resource in a TextView.
 */
package ui.size

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.pm.PackageInfoCompat

object AppVersion {
    /** [width, height] of the screen in pixels. */
    fun screenSize(context: Context): IntArray =
        context.resources.displayMetrics.let { intArrayOf(it.widthPixels, it.heightPixels) }

    /**
     * The long version code is narrowed with toInt, so only its low 32 bits are kept.
     */
    fun versionCode(context: Context): Int =
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0)).toInt()

    /**
     * A package with no version name gives "".
     */
    fun versionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    /** Shows the title string with the content string put in its %s, the content in [color]. */
    fun setTextSpanColor(textView: TextView, titleRes: Int, contentRes: Int, color: Int) {
        val content = textView.context.getString(contentRes)
        val text = textView.context.getString(titleRes, content)
        // If the content is not found in the formatted text, indexOf gives -1 and the span starts
        // at 0.
        val start = text.indexOf(content).coerceAtLeast(0)
        textView.text = SpannableStringBuilder(text).apply {
            // The end is clamped to the text length, so a span that starts at 0 never passes the
            // end of a short text.
            setSpan(ForegroundColorSpan(color), start, (start + content.length).coerceAtMost(text.length), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
