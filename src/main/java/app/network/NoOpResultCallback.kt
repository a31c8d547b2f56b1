/*
 * Supplies a function that accepts any nullable value and discards it.
 */
package app.network

internal object NoOpResultCallback {
    fun accept(ignored: Any?) {}
}
