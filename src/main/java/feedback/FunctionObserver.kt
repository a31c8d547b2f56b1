/*
 * Adapts a lambda to a LiveData Observer; equality and hashing follow the lambda, so two wrappers
 * of one lambda are equal.
 */
package feedback

import androidx.lifecycle.Observer

class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        return other is FunctionObserver && function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
