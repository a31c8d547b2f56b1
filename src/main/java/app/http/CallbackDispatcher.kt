/*
 * Turns request events into android Message objects. Each one is tagged with an event code in
 * what, carries its arguments as an array in obj, and is passed straight to
 * listener.handleMessage.
 */
package app.http

import android.os.Message

abstract class CallbackDispatcher<T> {

    var listener: MainThreadHandler? = null

    var type = -1

    fun sendTProgress(currentBytes: Long, totalBytes: Long, isDone: Boolean) {
        // obj holds [currentBytes, totalBytes, isDone]; START and FINISH messages carry an empty
        // array instead.
        val message = obtainMessage(PROGRESS_MESSAGE, arrayOf(currentBytes, totalBytes, isDone))
        sendMessage(message)
    }

    fun sendTFailure(statusCode: Int, responseAsString: String, throwable: Exception?) {
        val message = obtainMessage(FAILURE_MESSAGE, arrayOf(statusCode, responseAsString, throwable))
        if (message != null) {
            sendMessage(message)
        }
    }

    fun sendTSuccess(responseBody: Any) {
        val message = obtainMessage(SUCCESS_MESSAGE, arrayOf(responseBody))
        sendMessage(message)
    }

    fun sendTFinish() {
        val message = obtainMessage(FINISH_MESSAGE, arrayOf<Any>())
        sendMessage(message)
    }

    fun sendTStart() {
        val message = obtainMessage(START_MESSAGE, arrayOf<Any>())
        sendMessage(message)
    }

    fun obtainMessage(responseMessage: Int, response: Any?): Message? {
        return Message.obtain()?.let {
            it.what = responseMessage
            it.obj = response
            it
        }
    }

    /**
     * A null message or an unset listener drops the event without any error.
     */
    fun sendMessage(message: Message?) {
        if (message != null) {
            listener?.handleMessage(message)
        }
    }

    /**
     * Codes stored in Message.what to tell the event kinds apart; 2 is not used.
     */
    companion object {
        private const val SUCCESS_MESSAGE = 0
        private const val FAILURE_MESSAGE = 1
        private const val START_MESSAGE = 5
        private const val FINISH_MESSAGE = 4
        private const val PROGRESS_MESSAGE = 3
    }
}
