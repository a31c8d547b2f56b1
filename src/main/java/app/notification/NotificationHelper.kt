package app.notification

import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.widget.RemoteViews

import androidx.annotation.RequiresApi

import androidx.core.app.NotificationCompat

/**
 * Helper class to notify to [NotificationManager]. Can pick the default settings with
 * [NotificationHelper] and then can set your own customized notification.
 */
class NotificationHelper(base: Context) : ContextWrapper(base) {
    private var mManager: NotificationManager? = null

    /**
     * Return the current customized [RemoteViews]
     *
     * @return The customized [RemoteViews], if not [RemoteViews] null.
     */
    private var mContent: RemoteViews? = null

    /**
     * Return the current customized intent.
     *
     * @return The customized [android.app.PendingIntent], if not [android.app.PendingIntent] null.
     */
    private var mContentIntent: PendingIntent? = null

    /**
     * Return the current ticker title for Notification.
     *
     * @return The text of the ticker.
     */
    private var mTicker: String? = ""

    /**
     * Return the current customized additional flags.
     *
     * @return The additional flags.
     */
    private var mFlags: IntArray? = null

    /**
     * Return the priority of the notification.
     */
    private var priority = 0

    /**
     * Return the **ongoing** boolean value to indicate the notification is ongoing or not.
     *
     * @return The `ongoing` boolean value.
     */
    private var ongoing = false

    /**
     * Return `onlyAlertOnce` boolean value.
     *
     * @return The `onlyAlertOnce` boolean value.
     */
    private var onlyAlertOnce = false

    /**
     * Return `when` long value.
     *
     * @return The `when` long value.
     */
    private var `when`: Long = 0

    /**
     * Return String [Uri] object.
     *
     * @return The String [Uri] object.
     */
    private var sound: Uri? = null
    private var defaults = 0

    /**
     * Return the pattern of the vibration.
     *
     * @return The pattern of the vibration.
     */
    private var vibrate: LongArray? = null

    /**
     * Looked up on first access and cached in mManager for later calls.
     */
    val manager: NotificationManager
        get() {
            if (mManager == null) {
                mManager =
                    this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            }
            return mManager as NotificationManager
        }

    /**
     * Add the **priority** to the notification.
     *
     * @param priority The importance and priority of the notification.
     * @see android.app.Notification.PRIORITY_DEFAULT,
     *
     * @see android.app.Notification.PRIORITY_HIGH,
     *
     * @see android.app.Notification.PRIORITY_LOW,
     *
     * @see android.app.Notification.PRIORITY_MAX,
     *
     * @see android.app.Notification.PRIORITY_MIN.
     *
     * @return The instance of the customized notification builder.
     */
    fun setPriority(priority: Int): NotificationHelper {
        // Setter values live in fields that are never reset, so every later notify, build or
        // notifyCompat on this helper reuses them. The default 0 equals
        // Notification.PRIORITY_DEFAULT.
        this.priority = priority
        return this
    }

    /**
     * Add the **ongoing** boolean value to the notification.
     *
     * @param ongoing The **ongoing** boolean value to decide the notification is ongoing or not.
     * @return The instance of the customized notification builder.
     */
    fun setOngoing(ongoing: Boolean): NotificationHelper {
        this.ongoing = ongoing
        return this
    }

    /**
     * Replaces any earlier flag array; calling with no arguments stores an empty array, which adds
     * no flags.
     */
    fun setFlags(vararg flags: Int): NotificationHelper {
        mFlags = flags
        return this
    }

    /**
     * Set the customized [RemoteViews] button of the notification.
     *
     * @param remoteViews The customized [RemoteViews].
     * @return This NotificationHelper instance to add button of the layout.
     */
    fun setContent(remoteViews: RemoteViews): NotificationHelper {
        mContent = remoteViews
        return this
    }

    /**
     * An intent to launch when the user clicks the expanded notification.
     *
     * @param intent The [android.app.PendingIntent].
     * @return The instance of the customized notification builder.
     */
    fun setContentIntent(intent: PendingIntent): NotificationHelper {
        mContentIntent = intent
        return this
    }

    /**
     * Add `ticker` String to the notification.
     *
     * @param ticker The ticker string.
     * @return The instance of the customized notification builder.
     */
    fun setTicker(ticker: String): NotificationHelper {
        mTicker = ticker
        return this
    }

    /**
     * Add `onlyAlertOnce` boolean value to the notification.
     *
     * @param onlyAlertOnce The `onlyAlertOnce` boolean value.
     * @return The instance of the customized notification builder.
     */
    fun setOnlyAlertOnce(onlyAlertOnce: Boolean): NotificationHelper {
        this.onlyAlertOnce = onlyAlertOnce
        return this
    }

    /**
     * Add `when` long value to the notification.
     *
     * @param `when` The `when` long value.
     * @return The instance of the customized notification builder.
     */
    fun setWhen(`when`: Long): NotificationHelper {
        this.`when` = `when`
        return this
    }

    /**
     * Add the sound to the notification.
     *
     * @param sound The sound [Uri].
     * @return The instance of the customized notification builder.
     */
    fun setSound(sound: Uri): NotificationHelper {
        this.sound = sound
        return this
    }

    /**
     * Add the default settings of the `defaults` which can be used to decide
     * the sound, light, vibration settings of the notification. For all default values, use `DEFAULT_ALL`.
     *
     * @param defaults The default settings of the `defaults` which can be used to decide
     * the sound, light, vibration settings of the notification.
     * @return The instance of the customized notification builder.
     */
    fun setDefaults(defaults: Int): NotificationHelper {
        this.defaults = defaults
        return this
    }

    /**
     * Add the vibration of the notification by the assigned [LongArray] object.
     *
     * @param pattern The [LongArray] object.
     * @return The instance of the customized notification builder.
     */
    fun setVibrate(pattern: LongArray): NotificationHelper {
        this.vibrate = pattern
        return this
    }

    /**
     * To notify the notification by [NotificationManager].
     *
     * @param id      The notification ID.
     * @param title   Title of the notification.
     * @param content Body of the notification.
     * @param img     The image resource of the notification.
     * @param icon    The icon resource of the notification.
     */
    fun notify(
        id: Int,
        title: String,
        content: String,
        img: Int,
        icon: Int
    ) {
        // API 26+ uses the platform builder on DEFAULT_CHANNEL_ID; older levels use the NotificationCompat.Builder
        // builder, whose channel argument is the id.
        val notification =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val pb: Notification.Builder =
                    createBuilder(title, content, img, icon)
                pb.build()
            } else {
                val pb: NotificationCompat.Builder =
                    createCompatBuilder(id, title, content, img, icon)
                pb.build()
            }

        // Extra flags are OR-ed in after the builder has run, so they can only add bits, never
        // clear ones the builder set. Example on API 26+: FLAG_AUTO_CANCEL (0x10) from
        // setAutoCancel plus setFlags(FLAG_ONGOING_EVENT, FLAG_NO_CLEAR), that is 0x2 and 0x20,
        // gives 0x32.
        if (mFlags != null && mFlags!!.isNotEmpty()) {
            for (i in mFlags!!.indices) {
                notification.flags = notification.flags or mFlags!![i]
            }
        }

        // Notify notification by NotificationManager
        manager.notify(id, notification)
    }

    /**
     * Build the notification with the additional flags applied; on API 26+ it posts to DEFAULT_CHANNEL_ID.
     */
    fun build(
        id: Int, title: String, content: String,
        img: Int,
        icon: Int
    ): Notification {
        // Both branches assign notification, so the !! below cannot throw.
        var notification: Notification?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val pb: Notification.Builder = createBuilder(title, content, img, icon)
            // Posts to DEFAULT_CHANNEL_ID, the channel the helper creates, as notify() does.
            pb.setChannelId(DEFAULT_CHANNEL_ID)
            notification = pb.build()
        } else {
            val pb: NotificationCompat.Builder =
                createCompatBuilder(id, title, content, img, icon)
            notification =  pb.build()
        }

        if (mFlags != null && mFlags!!.isNotEmpty()) {
            for (i in mFlags!!.indices) {
                notification!!.flags = notification!!.flags or mFlags!![i]
            }
        }

        return notification!!
    }

    /**
     * Notify using the compat builder on every API level.
     */
    fun notifyCompat(
        id: Int,
        title: String,
        content: String,
        img: Int,
        icon: Int
    ) {
        // Uses createCompatBuilder even on API 26+, where that builder takes DEFAULT_CHANNEL_ID
        // instead of the id.
        val pb: NotificationCompat.Builder =
            createCompatBuilder(id, title, content, img, icon)
        val notification = pb.build()
        if (mFlags != null && mFlags!!.isNotEmpty()) {
            for (i in mFlags!!.indices) {
                notification.flags = notification.flags or mFlags!![i]
            }
        }
        manager.notify(id, notification)
    }

    /**
     * Cancel all notifications which are triggered currently.
     */
    fun cancelAll() {
        manager.cancelAll()
    }

    /**
     * Create the compat notification builder; below API 26 the notification ID is used as channel id.
     */
    fun createCompatBuilder(
        id: Int, title: String?, content: String?, img: Int,
        icon: Int
    ): NotificationCompat.Builder {
        val pb: NotificationCompat.Builder =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationCompat.Builder(
                    applicationContext,
                    DEFAULT_CHANNEL_ID
                )
            } else {
                // Below API 26 the decimal notification id is passed where API 26+ passes
                // DEFAULT_CHANNEL_ID, so id 42 gives "42".
                NotificationCompat.Builder(
                    applicationContext,
                    id.toString()
                )
                    .apply { setPriority(0) }
            }
        // title and content may be null; they are passed on unchanged.
        pb.setContentTitle(title)
        pb.setContentText(content)
        pb.setSmallIcon(icon)
        // BitmapFactory.decodeResource returns null if img cannot be decoded; that null is passed
        // on unchanged.
        pb.setLargeIcon(BitmapFactory.decodeResource(resources, img))
        pb.setPriority(priority)
        pb.setOnlyAlertOnce(onlyAlertOnce)
        pb.setOngoing(ongoing)
        if (mContent != null) {
            pb.setContent(mContent)
        }
        if (mContentIntent != null) {
            pb.setContentIntent(mContentIntent)
        }
        // An empty string counts as unset; mTicker starts as "", so no ticker is applied until
        // setTicker gets a non-empty string.
        if (mTicker != null && mTicker!!.isNotEmpty()) {
            pb.setTicker(mTicker)
        }
        // Zero means unset, so the builder keeps its own timestamp; setWhen(0) cannot be told
        // apart from never calling setWhen.
        if (`when` != 0L) {
            pb.setWhen(`when`)
        }
        if (sound != null) {
            pb.setSound(sound)
        }
        // Zero is treated as unset, the same as never calling setDefaults.
        if (defaults != 0) {
            pb.setDefaults(defaults)
        }
        pb.setAutoCancel(true)
        return pb
    }

    /**
     * Create the notification builder.
     *
     * @param title Title of the notification.
     * @param body  Body of the notification.
     * @param img   The image resource of the notification.
     * @param icon  The icon resource of the notification.
     * @return The notification builder.
     */
    @RequiresApi(api = 26)
    fun createBuilder(
        title: String?,
        body: String?, img: Int,
        icon: Int
    ): Notification.Builder {
        val builder: Notification.Builder =
            Notification.Builder(applicationContext, DEFAULT_CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(body)
                .setLargeIcon(BitmapFactory.decodeResource(resources, img))
                .setSmallIcon(icon)
                .setOngoing(ongoing)
                .setPriority(priority)
                .setOnlyAlertOnce(onlyAlertOnce)
                .setAutoCancel(true)
        if (mContent != null) {
            builder.setContent(mContent)
        }
        if (mContentIntent != null) {
            builder.setContentIntent(mContentIntent)
        }
        if (mTicker != null && mTicker!!.isNotEmpty()) {
            builder.setTicker(mTicker)
        }
        if (`when` != 0L) {
            builder.setWhen(`when`)
        }
        if (sound != null) {
            builder.setSound(sound)
        }
        if (defaults != 0) {
            builder.setDefaults(defaults)
        }
        // Only this builder reads vibrate; createCompatBuilder does not, so notifications below
        // API 26 and from notifyCompat never get the pattern.
        if (vibrate != null) {
            builder.setVibrate(vibrate)
        }
        return builder
    }

    /**
     * Create the default channel of the notification.
     */
    @TargetApi(26)
    fun createChannel() {
        // Uses the same DEFAULT_CHANNEL_ID as both builders. This runs from init for every new
        // helper; creating a channel id that already exists does not reset importance or other
        // settings the user changed.
        val channel: NotificationChannel = NotificationChannel(
            DEFAULT_CHANNEL_ID,
            DEFAULT_CHANNEL_NAME,
            NotificationManager.IMPORTANCE_DEFAULT
        )
        channel.canBypassDnd()
        channel.enableLights(true)
        // VISIBILITY_SECRET hides this channel's notifications on a secure lock screen.
        channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET)
        channel.setLightColor(Color.RED)
        channel.canShowBadge()
        channel.enableVibration(true)
        channel.getAudioAttributes()
        channel.getGroup()
        channel.setBypassDnd(true)
        // Android reads this as wait, vibrate, pause: wait 100 ms, vibrate 100 ms, then pause 200
        // ms.
        channel.setVibrationPattern(
            longArrayOf(
                100,
                100,
                200
            )
        )
        channel.shouldShowLights()
        manager.createNotificationChannel(channel)
    }

    /**
     * DEFAULT_CHANNEL_ID is public so callers can target the same channel; the name is what users
     * see in system settings.
     */
    companion object {
        /**
         * The constant DEFAULT_CHANNEL_ID.
         */
        val DEFAULT_CHANNEL_ID = "default"

        /**
         * The constant DEFAULT_CHANNEL_NAME.
         */

        private val DEFAULT_CHANNEL_NAME = "Default_Channel"
    }

    /**
     * Instantiates a new Notification helper.
     *
     * @param base the base
     */
    init {
        // Channels exist only on API 26+, and the builders there reference DEFAULT_CHANNEL_ID, so
        // the channel is created as soon as the helper is constructed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel()
        }
    }
}
