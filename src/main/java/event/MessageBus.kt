package event

import android.os.Handler
import android.os.Looper

/**
 * A string-keyed bus inside the app: post(key, value) hands the value to every observer of that
 * key, on the main thread; remove(key) drops the key's observers.
 */
class MessageBus private constructor() {
    companion object {
        private val bus = MessageBus()

        fun get() = bus
    }

    private val main = Handler(Looper.getMainLooper())
    private val observers = HashMap<String, MutableList<(Any?) -> Unit>>()

    fun post(key: String, value: Any? = null) {
        val targets = synchronized(observers) { observers[key]?.toList() } ?: return
        main.post { targets.forEach { it(value) } }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> observe(key: String, observer: (T?) -> Unit) {
        synchronized(observers) { observers.getOrPut(key) { ArrayList() }.add { observer(it as T?) } }
    }

    fun subscribe(key: String, observer: (String) -> Unit) = observe<Any>(key) { observer(it.toString()) }

    fun remove(key: String) {
        synchronized(observers) { observers.remove(key) }
    }
}
