package app.account

/**
 * Does nothing; usable wherever a () -> Unit callback is expected.
 */
object EmptyCallback2 : Function0<Unit> {
    override fun invoke() {}
}
