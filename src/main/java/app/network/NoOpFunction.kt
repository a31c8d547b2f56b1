package app.network

/**
 * 空操作 Action
 */
object NoOpFunction : () -> Unit {
    /**
     * Shared stateless singleton for places needing a () -> Unit that does nothing.
     */
    override fun invoke() {
        // 默认空操作
    }
}
