/*
 * Wraps an optional callback as a no-argument function that does nothing when the callback is
 * null.
 */
package app.account

class NullableCallback(private val callback: (() -> Unit)?) : () -> Unit {

    override fun invoke() {
        runCallback()
    }

    private fun runCallback() {
        callback?.invoke()
    }


}
