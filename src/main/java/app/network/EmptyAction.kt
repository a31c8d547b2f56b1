/*
 * No-op zero-argument callback for wherever a () -> Unit is required.
 */
package app.network

class EmptyAction : Function0<Unit> {
    override fun invoke() {}
}
