/*
 * Holds a function that takes no arguments and does nothing.
 */
package app.network

internal object NoOpAction {
    fun noop() {}
}
