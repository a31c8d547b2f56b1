/*
 * STAND-IN of Firebase Cloud Messaging: the device token is made here, topics are kept on the
 * device; messages reach the app's FirebaseMessagingService only when a test or the start hands
 * them over (see FirebaseMessagingService.kt).
 */
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {
    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance() = instance
    }

    private val deviceToken = UUID.randomUUID().toString()

    /** The topics this device is subscribed to. */
    val topics = LinkedHashSet<String>()

    val token: Task<String>
        get() = Tasks.forResult(deviceToken)

    fun subscribeToTopic(topic: String): Task<Void> {
        topics.add(topic)
        return Tasks.forResult(null)
    }

    fun unsubscribeFromTopic(topic: String): Task<Void> {
        topics.remove(topic)
        return Tasks.forResult(null)
    }
}
