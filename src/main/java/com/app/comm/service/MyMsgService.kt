/*
 * Firebase messaging service that stores refreshed push tokens and turns incoming messages into
 * app actions and notifications. onMessageReceived reads the data payload's event key first.
 * Forced logout and subscription events act at once on the first live activity. Order, feedback
 * and other navigation events build a launch intent carrying extras. If a notification payload is
 * present, that intent, or null, goes to showNotification. Tapping the notification then reopens
 * the app with those extras, and showNotification falls back to a plain launch intent when it gets
 * null.
 */
package com.app.comm.service

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.util.Log

import com.app.comm.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import app.activity.AppApplication
import app.keys.AppSettings
import app.share.syncUserInfo
import app.util.logoutAndRestart

import androidx.core.app.NotificationCompat

import event.MessageBus

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyMsgService : FirebaseMessagingService() {

    companion object {
        const val TAG = "MyFirebaseMsgService"
    }

    fun logCommDone() {
        Log.d(TAG, "Short lived comm is done.");
    }

    fun noop() { /* no op */
    }

    /**
     * Hands the token to sendTokenToServer, which logs it and assigns it to AppSettings.pushToken.
     */
    override fun onNewToken(token: String) {
        sendTokenToServer(token)
    }

    fun sendTokenToServer(token: String) {
        Log.d(TAG, "sendRegistrationTokenToServer($token)")
        AppSettings.pushToken = token;
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        Log.d(TAG, "From: ${remoteMessage.from}   remoteMessage.messageType:${remoteMessage.messageType}")


        // Stays null unless one of the navigation branches below sets it.
        var intent: Intent? = null
        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            Log.d(TAG, "Message data payload: " + remoteMessage.data)

            if (remoteMessage.data.containsKey("event")) {
                // Logout and subscription sync need a live activity as their Context. Without one,
                // the event matches none of the later branches, so the notification, if any, is
                // the only effect.
                if (remoteMessage.data.get("event") == "force_logout" && AppApplication.liveActivity.isNotEmpty()) {
                    // The coroutine is launched on GlobalScope with the Main dispatcher, so the UI
                    // work runs on the main thread and is not tied to this service's lifetime.
                    GlobalScope.launch(Dispatchers.Main) {
                        (AppApplication.liveActivity.get(0) as Context).logoutAndRestart(
                            showTokenError = false,
                            logout = true
                        )
                    }

                } else if ((remoteMessage.data.get("event") == "SUBSCRIPTION_EFFECT" ||
                            remoteMessage.data.get("event") == "SUBSCRIPTION_EXPIRED") && AppApplication.liveActivity.isNotEmpty()
                ) {
                    // The completion lambda is empty, so the sync result is not acted on here.
                    GlobalScope.launch(
                        Dispatchers.Main
                    ) {
                        (AppApplication.liveActivity.get(0) as Context).syncUserInfo(
                        ) { }
                    }

                } else if (arrayListOf("ORDER_SUCCESS", "ORDER_CLOSED").contains(
                        remoteMessage.data.get("event")
                    )
                ) {
                    // Relaunches the app's launcher activity. NEW_TASK is required to start an
                    // activity from a service context, and CLEAR_TOP drops activities above an
                    // existing instance of it.
                    intent = AppApplication.appContext!!.packageManager.getLaunchIntentForPackage(
                        AppApplication.appContext!!.packageName)
                    intent!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.putExtra("event", remoteMessage.data.get("event"))
                    intent.putExtra("order_no", remoteMessage.data.get("order_no"))
                    intent.putExtra("type", remoteMessage.data.get("type"))
                    // The bus gets the event name under the order_result key straight away,
                    // independent of any notification tap.
                    MessageBus.get().post("order_result", remoteMessage.data.get("event"))
                } else if (remoteMessage.data.get("event") == "FEEDBACK") {
                    intent = AppApplication.appContext!!.packageManager.getLaunchIntentForPackage(
                        AppApplication.appContext!!.packageName)
                    intent!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)

                    // The payload's feedback_id is passed on under the extra name id.
                    intent.putExtra("id", remoteMessage.data.get("feedback_id"))
                    intent.putExtra("event", remoteMessage.data.get("event"))
                } else if (remoteMessage.data.get("event") == "goCardList") {
                    intent = AppApplication.appContext!!.packageManager.getLaunchIntentForPackage(
                        AppApplication.appContext!!.packageName)
                    intent!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)

                    intent.putExtra("event", remoteMessage.data.get("event"))
                } else if (remoteMessage.data.get("event") == "goOrderDetail") {
                    intent = AppApplication.appContext!!.packageManager.getLaunchIntentForPackage(
                        AppApplication.appContext!!.packageName)
                    intent!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)

                    intent.putExtra("order_no", remoteMessage.data.get("order_no"))

                    intent.putExtra("event", remoteMessage.data.get("event"))
                } else if (remoteMessage.data.get("event") == "goZhuanpan") {
                    intent = AppApplication.appContext!!.packageManager.getLaunchIntentForPackage(
                        AppApplication.appContext!!.packageName)
                    intent!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)

                    intent.putExtra("event", remoteMessage.data.get("event"))
                    // The payload's activity_id is passed on under the extra name activityId.
                    intent.putExtra("activityId", remoteMessage.data.get("activity_id"))
                }
            }
        }

        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            // Without a notification payload nothing is shown; for navigation events the intent
            // built above then goes unused.
            Log.d(TAG, "Message Notification Body: ${it.body}")
            // A payload missing its title or body shows an empty one in its place.
            if (!isFiltered(it.title ?: "", it.body ?: "")) {
                showNotification(it.title ?: "", it.body ?: "", intent)
            }
        }

    }

    /**
     * Always false, so every notification is shown.
     */
    fun isFiltered(title: String, body: String): Boolean {
        return false
    }

    /**
     * Shows one notification whose tap fires _intent, or the app's launch intent when _intent is
     * null.
     */
    fun showNotification(title: String, messageBody: String, _intent: Intent?) {
        val intent = if (_intent != null) {
            _intent
        } else {
            val intent =
                AppApplication.appContext!!.packageManager.getLaunchIntentForPackage(
                    AppApplication.appContext!!.packageName
                )
            intent!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent
        }
        val sdk = Build.VERSION.SDK_INT
        // FLAG_IMMUTABLE is required on Android 12 and later. ONE_SHOT lets this intent fire only
        // once. A request code of its own keeps each notification's extras: with a shared one, a
        // still pending earlier intent would be handed back with the earlier extras.
        val pendingIntent = PendingIntent.getActivity(
            this,
            System.currentTimeMillis().toInt() /* Request code */,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT
        )

        // The builder and the channel created below share this resource id, so the notification
        // lands in that channel.
        val channelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        // Auto-cancel removes the notification from the shade once it is tapped.
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.mipmap.small_logo)
            .setContentTitle(title)
            .setContentText(messageBody)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)
        var notificationManager: NotificationManager? = null
        // The manager comes from the first live activity when there is one, otherwise from this
        // service.
        if (AppApplication.liveActivity.isNotEmpty()) {
            notificationManager =
                (AppApplication.liveActivity[0] as Activity).getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        } else {
            notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }
        // Since android Oreo notification channel is needed.
        if (sdk >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists keeps its user settings and only updates
            // its name, so calling this for every message still leaves one channel.
            val channel = NotificationChannel(
                channelId,
                getString(R.string.app_name),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager!!.createNotificationChannel(channel)
        }

        // The id is the time in whole seconds, so notifications posted within the same second
        // share an id and the later replaces the earlier. For example, 5_000_400 ms and 5_000_900
        // ms both give the id 5000.
        notificationManager!!.notify(
            (System.currentTimeMillis() / 1000).toInt()/* ID of notification */,
            notificationBuilder.build()
        )
    }

}
