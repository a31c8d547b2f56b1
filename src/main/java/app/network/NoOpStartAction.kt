/*
 * A stateless singleton start action that has no effect when invoked.
 */
package app.network

object NoOpStartAction : () -> Unit {
    override fun invoke() {}
}
