/*
 * Callback for a tapped list item: its view and adapter position.
 */
package listener

import android.view.View

interface ItemClickListener {
    fun onItemClick(view: View, position: Int)
}
