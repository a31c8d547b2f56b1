/*
 * Holds app-wide session and configuration values in one singleton, plus a seconds-based countdown
 * helper. Most properties keep an in-memory backing field whose setter writes through to
 * PreferencesStore (or removes the key) and whose getter reloads from the store only while the
 * field still holds its unset marker (null, empty string, 0 or -1). Once loaded, reads come from
 * memory until the setter replaces the value. retryLimit and timeoutSeconds are never written to
 * the store, so they return to their defaults in each new process. The countdown posts its
 * callbacks to the main dispatcher through GlobalScope.
 */
package app.keys

import android.os.CountDownTimer
import com.app.base.data.BannerModel
import com.app.base.data.UpdateAppModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import network.PreferencesStore
import ui.size.JsonParser

object AppSettings {
    /**
     * Counts down [from] seconds; [onTick] gets the remaining whole seconds and both
     * callbacks run on the main thread.
     */
    fun startCountdown(
        from: Long, onTick: (Long) -> Unit, onFinish:
            () -> Unit,
    ): CountDownTimer {
        // Seconds become milliseconds here because TickTimer works in milliseconds with a fixed
        // 1000 ms interval; the started timer is returned so the caller can cancel it.
        return TickTimer(onTick, onFinish, from * 1000).start()
    }

    var retryLimit: Int = 2

    var timeoutSeconds : Long  = 180L

    /**
     * Ticks once per second; both callbacks are launched as coroutines on Dispatchers.Main, so
     * they run after the timer callback returns rather than inline.
     */
    class TickTimer(
        private val onTickAction: (Long) -> Unit, private val onFinishAction: () -> Unit, startMillis:
        Long,
    ) : CountDownTimer(startMillis, 1000) {
        override fun onFinish() {
            GlobalScope.launch(Dispatchers.Main) {

                onFinishAction()
            }
        }

        override fun onTick(millisUntilFinished: Long) {
            GlobalScope.launch(Dispatchers.Main) {
                // Integer division truncates, so the +1 rounds up: with 2400 ms left, 2400 / 1000
                // = 2 and onTickAction gets 3, so a countdown from 3 first shows 3 rather than 2.
                val sec = millisUntilFinished / 1000
                onTickAction(sec + 1)
            }
        }
    }

    var tokenTime: Long = 0
        set(value) {
            field = value
            // Checks the new value, so 0 removes the stored time instead of reloading it
            if (value != 0L) {
                PreferencesStore.getInstance()?.put("token_time", value)
            } else {
                PreferencesStore.getInstance()?.remove("token_time")
            }
        }
        get() {
            // 0 means not loaded, so when the key is absent the store is queried again on every
            // read.
            if (field == 0L) {
                field = PreferencesStore.getInstance()?.get("token_time", 0L) ?: 0
            }
            return field
        }
    /**
     * -1 marks the value as not yet loaded; the store default is 0. Because of the !!, this getter
     * throws when no store instance is available.
     */
    var majiaState: Int = -1
        set(value) {
            field = value
            PreferencesStore.getInstance()?.put("isMajia", value)
        }
        get() {
            if (field == -1) {
                field = PreferencesStore.getInstance()?.get("isMajia", 0)!!
            }
            return field
        }

    /**
     * An empty string means unset: setting "" removes the key, and reading an empty field retries
     * the store.
     */
    var application = ""
        set(value) {
            field = value
            if (value.isNotEmpty()) {
                PreferencesStore.getInstance()?.put("application", value)
            }else{
                PreferencesStore.getInstance()?.remove("application")
            }
        }
        get() {
            if (field.isEmpty()) {
                field = PreferencesStore.getInstance()?.get("application", "") ?: ""
            }

            return field
        }


    var token: String?=null
        set(value) {
            field = value
            if (value != null) {
                PreferencesStore.getInstance()?.put("token", value)
            }else PreferencesStore.getInstance()?.remove("token")
        }
        get() {
            // The store returns "" for a missing key, and that is kept out of the field, so a
            // missing token reads as null and the store is checked again next time.
            if (field==null){
                val string = PreferencesStore.getInstance()?.get("token", "")
                if (string != "") {
                    field  = string
                }

            }
            return field
        }


    var pushToken: String?=null
        set(value) {
            field = value
            if (value != null) {
                PreferencesStore.getInstance()?.put("push_token", value)
            }else PreferencesStore.getInstance()?.remove("push_token")
        }
        get() {
            if (field==null){
                val string = PreferencesStore.getInstance()?.get("push_token", "")
                if (string != "") {
                    field  = string
                }
            }
            return field
        }
    /**
     * The getter reads with a default of 0, so a missing key caches 0 rather than null; null
     * remains only when there is no store instance.
     */
    var userId: Int?=null
        set(value) {
            field = value
            if (value != null) {
                PreferencesStore.getInstance()?.put("id", value)
            }else PreferencesStore.getInstance()?.remove("id")
        }
        get() {
            if (field==null){
                val string = PreferencesStore.getInstance()?.get("id", 0)
                if (string != null) {
                    field = string
                }

            }
            return field
        }

    var versionCode: String?=null
        set(value) {
            field = value
            // Setting null throws because of the !!. A missing key caches "" on the first read, so
            // the store is not read again afterwards.
            PreferencesStore.getInstance()?.put("version_code", value!!)
        }
        get() {
            if (field==null){
                field = PreferencesStore.getInstance()?.get("version_code", "")
            }
            return field
        }

    var userName: String?=null
        set(value) {
            field = value
            // Null is stored as "", and a later read from a null field caches that "" instead of
            // null.
            PreferencesStore.getInstance()?.put("user_name", field?:"")

        }
        get() {
            if (field==null){
                field = PreferencesStore.getInstance()?.get("user_name", "")
            }
            return field
        }

    var linkUser: String?=null
        set(value) {
            field = value
            if (value != null) {
                PreferencesStore.getInstance()?.put("LINK_USER", value)
            }else PreferencesStore.getInstance()?.remove("LINK_USER")}
        get() {
            if (field==null){
                val string = PreferencesStore.getInstance()?.get("LINK_USER", "")
                if (string != "") {
                    field  = string
                }

            }
            return field
        }

    var link: String?=null
        set(value) {
            field = value
            if (value != null) {
                PreferencesStore.getInstance()?.put("link", value)
            }else PreferencesStore.getInstance()?.remove("link")}
        get() {
            if (field==null){
                val string = PreferencesStore.getInstance()?.get("link", "")
                if (string != "") {
                    field  = string
                }

            }
            return field
        }

    /**
     * The field starts as false, not null, so the store fallback is used only when the field is
     * null.
     */
    var httpLog: Boolean?=false
        set(value) {
            field = value
            PreferencesStore.getInstance()?.put("httpLog", value!!)
        }
        get() {
            return field?:PreferencesStore.getInstance()?.get("httpLog", false)

        }
    var loginActivity = ""
        set(value) {
            field = value
            if (value.isNotEmpty()) {
                PreferencesStore.getInstance()?.put("loginActivity", loginActivity)
            }else{
                PreferencesStore.getInstance()?.remove("loginActivity")
            }
        }
        get() {
            if (field.isEmpty()) {
                field = PreferencesStore.getInstance()?.get("loginActivity", "") ?: ""
            }
            return field
        }

    /**
     * The stored value is read back as a JSON string and parsed on first access; a missing key
     * leaves the field null, so the next read checks the store again.
     */
    var appConfig:UpdateAppModel?=null
        get() {
            if (field==null){
                val fromJson = PreferencesStore.getInstance()?.get("app_config", "")
                if (fromJson!=""){
                    field = JsonParser.fromJson(fromJson, UpdateAppModel::class.java)
                }
            }
            return field
        }
        set(value) {
            field = value
            if (value!=null){
                PreferencesStore.getInstance()?.put("app_config",value)
            }else PreferencesStore.getInstance()?.remove("app_config")
        }

        /**
         * The list is serialized with JsonParser.toJson when written and parsed with fromJsonList
         * on the first read after a process start.
         */
        var banners:ArrayList<BannerModel>?=null
            get() {
            if (field==null){
                val fromJson = PreferencesStore.getInstance()?.get("banner", "")
                if (fromJson!=""){
                    field = JsonParser.fromJsonList(fromJson, BannerModel::class.java)
                }
            }
            return field
        }
            set(value) {
                field = value
                if (value!=null){
                    PreferencesStore.getInstance()?.put("banner", JsonParser.toJson(value))
                }else PreferencesStore.getInstance()?.remove("banner")
            }
}
