/*
 * A single shared instance that reads display metrics and the application's manifest meta-data.
 */
package ui.size

import android.content.Context
import android.content.pm.PackageManager
import android.util.DisplayMetrics

class ChannelInfo private constructor() {
    companion object {
        /**
         * Created with the companion; the private constructor leaves this as the only instance.
         */
        val instance = ChannelInfo()
    }

    fun displayMetrics(context: Context): DisplayMetrics? = context.resources.displayMetrics

    /** A meta-data value of the application in the manifest, "" when absent. */
    fun getMetaData(context: Context, key: String): String =
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.get(key)?.toString() ?: ""
}
