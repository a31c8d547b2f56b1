package ui.size

import android.util.Log

/**
 * The failed-request log: each request that ended in an error is logged with the class that sent
 * it.
 */
object EventBus {
    fun post(tag: Class<*>, message: Any?) {
        Log.e(tag.simpleName, "request failed: $message")
    }
}
