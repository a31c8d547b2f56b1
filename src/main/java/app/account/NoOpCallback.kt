/*
 * A zero-argument function object whose invoke does nothing.
 */
package app.account

object NoOpCallback : Function0<Unit> {
    override fun invoke() {}
}
