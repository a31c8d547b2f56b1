/*
 * No-op one-argument callback that accepts a nullable T and ignores it.
 */
package app.network

class EmptyConsumer<T> : Function1<T?, Unit> {
    override fun invoke(p1: T?) {}
}
