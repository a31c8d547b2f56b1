package network

import android.content.Context
import android.content.SharedPreferences
import ui.size.JsonParser

/**
 * The app's key/value settings in one SharedPreferences file. get() is typed by its default (String, Int, Long, Boolean);
 * put() stores strings, numbers and booleans as themselves and any other object as JSON.
 */
class PreferencesStore private constructor(context: Context) {
    private val prefs: SharedPreferences = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE)

    companion object {
        private var store: PreferencesStore? = null

        fun init(context: Context) {
            store = PreferencesStore(context.applicationContext ?: context)
        }

        /** Null until [init] has run. */
        fun getInstance(): PreferencesStore? = store

        /** The store once the application has started. */
        val instance: PreferencesStore @JvmName("instanceValue") get() = store!!
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String, default: T): T = when (default) {
        is String -> prefs.getString(key, default)
        is Int -> prefs.getInt(key, default)
        is Long -> prefs.getLong(key, default)
        is Boolean -> prefs.getBoolean(key, default)
        else -> default
    } as T

    fun put(key: String, value: Any) {
        val editor = prefs.edit()
        when (value) {
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Boolean -> editor.putBoolean(key, value)
            else -> editor.putString(key, JsonParser.toJson(value))
        }
        editor.apply()
    }

    fun remove(key: String) {
        prefs.edit().remove(key).apply()
    }
}
