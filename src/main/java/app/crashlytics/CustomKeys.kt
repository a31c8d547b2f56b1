/*
 * Typed setters pass each key and value to FirebaseCrashlytics.setCustomKey, and the value's type
 * picks which overload is called. The class serves as the receiver of configureCrashlytics blocks.
 */
package app.crashlytics

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Keys go only to the instance passed in here.
 */
public class CustomKeys(private val crashlytics: FirebaseCrashlytics)
{
    fun setDouble(key: String, value: Double)
    {
        crashlytics.setCustomKey(key, value)
    }

    fun setFloat(key: String, value: Float)
    {
        crashlytics.setCustomKey(key, value)
    }

    fun setInt(key: String, value: Int)
    {
        crashlytics.setCustomKey(key, value)
    }

    fun setLong(key: String, value: Long)
    {
        crashlytics.setCustomKey(key, value)
    }

    fun setString(key: String, value: String)
    {
        crashlytics.setCustomKey(key, value)
    }

    fun setBoolean(key: String, value: Boolean)
    {
        crashlytics.setCustomKey(key, value)
    }
}
