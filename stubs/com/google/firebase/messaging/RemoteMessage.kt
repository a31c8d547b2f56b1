/*
 * STAND-IN of Firebase's RemoteMessage (see FirebaseMessagingService.kt): the message's data
 * pairs, and its notification when it carries one.
 */
package com.google.firebase.messaging

import android.os.Bundle

class RemoteMessage(private val bundle: Bundle) {
    class Notification(val title: String?, val body: String?)

    val data: Map<String, String>
        get() = bundle.keySet().filter { !it.startsWith("gcm.") && !it.startsWith("google.") }
            .associateWith { bundle.get(it).toString() }

    val from: String? get() = bundle.getString("from")

    val messageType: String? get() = bundle.getString("message_type")

    val notification: Notification?
        get() = if (bundle.containsKey("gcm.notification.title") || bundle.containsKey("gcm.notification.body"))
            Notification(bundle.getString("gcm.notification.title"), bundle.getString("gcm.notification.body")) else null
}
