package ui.size

import android.util.Log

/**
 * The failed-request log: each request that ended in an error is logged with the class that sent
 * it. The files call it under several names (post, record, remove, release, clear).
 */
object EventBus {
    fun post(tag: Class<*>, message: Any?) {
        Log.e(tag.simpleName, "request failed: $message")
    }

    fun record(tag: Class<*>, message: Any?) = post(tag, message)
    fun remove(tag: Class<*>, message: Any?) = post(tag, message)
    fun release(tag: Class<*>, message: Any?) = post(tag, message)
    fun clear(tag: Class<*>, message: Any?) = post(tag, message)
}
