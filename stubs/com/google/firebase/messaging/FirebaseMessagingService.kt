/*
 * STAND-IN of Firebase's messaging service (see FirebaseMessaging.kt): a plain Service that hands
 * the push host's messages to onMessageReceived and new tokens to onNewToken. Here the host does
 * not exist: a message arrives only when a test or the start hands this service an intent with
 * the action com.google.firebase.MESSAGING_EVENT and the message's fields as extras (the
 * notification's as "gcm.notification.title" / "gcm.notification.body"), or a "token" extra.
 */
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

open class FirebaseMessagingService : Service() {
    open fun onMessageReceived(remoteMessage: RemoteMessage) {}

    open fun onNewToken(token: String) {}

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val extras = intent?.extras
        when {
            extras == null -> {}
            extras.containsKey("token") -> onNewToken(extras.getString("token")!!)
            intent.action == "com.google.firebase.MESSAGING_EVENT" -> onMessageReceived(RemoteMessage(extras))
        }
        stopSelf(startId)
        return START_NOT_STICKY
    }
}
