package app.network

/**
 * Matches the onStart signature and does nothing when invoked.
 */
object NoOpAction3 : () -> Unit {
    override fun invoke() {}
}
