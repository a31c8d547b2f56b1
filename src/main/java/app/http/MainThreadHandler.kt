package app.http

import android.os.Handler
import android.os.Looper
import android.os.Message

/**
 * Receives a CallbackDispatcher's messages on whatever thread sends them and hands each one to
 * the dispatcher's own callbacks on the main thread.
 */
class MainThreadHandler(private val target: CallbackDispatcher<*>) {
    private val main = Handler(Looper.getMainLooper())

    fun handleMessage(message: Message) {
        // The message may be recycled once this returns, so its fields are read now.
        val what = message.what
        val args = message.obj as Array<*>
        main.post { dispatch(what, args) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun dispatch(what: Int, args: Array<*>) {
        // what: 0 success, 1 failure, 3 progress, 4 finish, 5 start (CallbackDispatcher's codes)
        when (val t = target) {
            is ResponseListener<*> -> when (what) {
                0 -> (t as ResponseListener<Any?>).onSuccess(args[0])
                1 -> t.onFailure(args[0] as Int, args[1] as String?, args[2] as Throwable?)
                4 -> t.onComplete()
                5 -> t.onStart()
            }
            is ProgressListener -> when (what) {
                0 -> t.onSuccess(args[0] as String)
                1 -> if (args[2] is Exception) t.onError(args[2] as Exception) else t.onFailure(args[0].toString(), args[1] as String)
                3 -> t.onProgress(args[0] as Long, args[1] as Long, args[2] as Boolean)
                4 -> t.onFinish()
                5 -> t.onStart()
            }
        }
    }
}
