/*
 * Singleton no-argument callback that does nothing when invoked.
 */
package app.account

/**
 * Can be passed wherever a () -> Unit is required and no action is wanted.
 */
object EmptyCallback : () -> Unit {
    override fun invoke() {
        return
    }
}
