/*
 * Every entry point here ends in openActivity. That function builds an explicit Intent for the
 * target, copies each pair into it as an extra chosen by the value's runtime type, and starts it.
 */
package network

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import java.io.Serializable

/**
 * Opens an activity with extras given as name-value pairs, as varargs or as an array.
 */
object ActivityNavigator {
    /**
     * Both overloads take an array on the JVM, so the array form gets its own JVM name to keep the
     * two apart.
     */
    @JvmName("startActivityArray")
    fun startActivity(context: Context, target: Class<*>, extras: Array<out Pair<String, Any?>>) = openActivity(context, target, *extras)
    fun startActivity(context: Context, target: Class<*>, vararg extras: Pair<String, Any?>) = openActivity(context, target, *extras)
}

fun openActivity(context: Context, target: Class<*>, vararg extras: Pair<String, Any?>) {
    val intent = Intent(context, target)
    // The order matters. String, Int, Long, Boolean and Double are Serializable too, so they must
    // match before the Serializable branch to be stored as their own types. Any other object is
    // stored as its toString() text.
    extras.forEach { (name, value) ->
        when (value) {
            // A null value adds no extra, so the target reads its own default for that name.
            null -> {}
            is String -> intent.putExtra(name, value)
            is Int -> intent.putExtra(name, value)
            is Long -> intent.putExtra(name, value)
            is Boolean -> intent.putExtra(name, value)
            is Double -> intent.putExtra(name, value)
            is Bundle -> intent.putExtra(name, value)
            is Serializable -> intent.putExtra(name, value)
            else -> intent.putExtra(name, value.toString())
        }
    }
    // From outside an activity the new screen needs its own task.
    if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}

fun Context.startActivity(target: Class<*>, vararg extras: Pair<String, Any?>) = openActivity(this, target, *extras)

fun Activity.navigate(target: Class<*>, vararg extras: Pair<String, Any?>) = openActivity(this, target, *extras)
