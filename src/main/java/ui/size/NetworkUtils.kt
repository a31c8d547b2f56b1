/*
 * Asks the connectivity manager whether the active network is connected; no active network counts
 * as offline.
 */
package ui.size

import android.content.Context
import android.net.ConnectivityManager

/** Whether a network is connected. */
object NetworkUtils {
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context): Boolean =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true
}
