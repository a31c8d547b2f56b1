/*
 * A result callback that takes any value, including null, and discards it.
 */
package app.network

object NoOpResultConsumer : (Any?) -> Unit {
    override fun invoke(value: Any?) {}
}
