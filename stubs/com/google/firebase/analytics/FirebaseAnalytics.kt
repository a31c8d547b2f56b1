/* STAND-IN of Firebase Analytics: events are kept on the device in a list, nothing is sent. */
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {
    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }

    /** Events logged so far, name and parameters. */
    val events = ArrayList<Pair<String, Bundle?>>()

    fun logEvent(name: String, params: Bundle?) {
        // Like the real service, a name that is not a valid event name is dropped.
        if (name.matches(Regex("[A-Za-z][A-Za-z0-9_]{0,39}"))) events.add(name to params)
    }
}
