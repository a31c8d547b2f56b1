package ui.size

import android.content.Context
import android.net.ConnectivityManager

/** Whether a network is connected; the files ask it under several names, each below. */
object NetworkUtils {
    val instance get() = this

    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context): Boolean =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true

    fun isConnected(context: Context) = isNetworkAvailable(context)
    fun isAvailable(context: Context) = isNetworkAvailable(context)
    fun isNetworkConnected(context: Context) = isNetworkAvailable(context)
    fun hasNetworkConnection(context: Context) = isNetworkAvailable(context)
}
