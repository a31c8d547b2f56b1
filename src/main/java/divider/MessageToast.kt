/*
 * Builds a Toast around an inflated layout. The Builder collects the layout, corner radius,
 * gravity and text, and build() inflates the view, styles it and wraps it. show() and dismiss()
 * pass straight through to that toast.
 */
package divider

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import ui.size.SizeUtils

/**
 * The app's message popup: a short-lived toast that shows a text in one of the message layouts,
 * on a rounded background, at a gravity.
 */
class MessageToast private constructor(private val toast: Toast) {
    class Builder(private val context: Context) {
        private var layout = 0
        private var radius = 0f
        private var gravity = 0
        private var text = ""

        fun layout(layout: Int) = apply { this.layout = layout }
        fun radius(radius: Float) = apply { this.radius = radius }
        fun gravity(gravity: Int) = apply { this.gravity = gravity }
        fun text(text: String) = apply { this.text = text }

        @Suppress("DEPRECATION")
        fun build(): MessageToast {
            // The background is mutated before its radius changes, because drawables from one
            // resource share state. The radius is given in dp and turned into px here.
            val view: View = LayoutInflater.from(context).inflate(layout, null)
            (view.background as? GradientDrawable)?.mutate()?.let {
                (it as GradientDrawable).cornerRadius = SizeUtils.dpToPx(context, radius)
            }
            // The layout must hold a TextView with the id android.R.id.message; otherwise this
            // lookup finds nothing and throws.
            view.findViewById<TextView>(android.R.id.message).text = text
            // The application context is used when there is one, so the toast does not keep the
            // calling activity referenced.
            val toast = Toast(context.applicationContext ?: context)
            toast.view = view
            toast.duration = Toast.LENGTH_SHORT
            toast.setGravity(gravity, 0, 0)
            return MessageToast(toast)
        }
    }

    fun show() = toast.show()

    fun dismiss() = toast.cancel()
}
