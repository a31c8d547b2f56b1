/*
 * Supplies a do-nothing handler shaped like the (code, message, throwable) error callback.
 */
package app.network

internal object NoOpErrorCallback {
    fun ignoreError(code: Int, msg: String?, t: Throwable?) {}
}
