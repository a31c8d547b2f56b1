package app.network

/**
 * 空操作 Consumer
 */
object NoOpConsumer : (Any?) -> Unit {
    /**
     * Shared stateless singleton for places needing a (Any?) -> Unit that does nothing.
     */
    override fun invoke(value: Any?) {
        // 默认空操作
    }
}
