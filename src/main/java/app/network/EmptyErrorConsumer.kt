/*
 * No-op error callback of the (code, message, throwable) shape that discards all three.
 */
package app.network

class EmptyErrorConsumer : Function3<Int, String? ,Throwable?, Unit> {
    override fun invoke(code: Int, message: String?, e:Throwable?) {}
}
