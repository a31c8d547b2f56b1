/*
 * Hands an address to the app that handles view intents.
 */
package network

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens an address in the device's browser. */
object WebNavigator {
    fun openUrl(context: Context, url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // Starting from a non-activity context needs the new-task flag to launch an activity.
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
