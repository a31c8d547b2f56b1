/*
 * Binds a value to an action, and invokeSuspendNow runs it at once on the caller's thread.
 */
package app.network

class InvokeAction<T>(private val action: (T) -> Unit, private val value: T){
    fun invokeSuspendNow() {
        action(value)
    }
}
