/*
 * An error callback that takes a code, a message and a throwable and does nothing with them.
 */
package app.network

object NoOpErrorConsumer : (Int, String?, Throwable?) -> Unit {
    override fun invoke(code: Int, message: String?, error: Throwable?) {}
}
