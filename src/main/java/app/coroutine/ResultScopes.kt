package app.coroutine

import concurrent.ResultContinuation
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/** What the block of a suspending call gets: it hands over the call's result. */
interface ResultScope<R> {
    fun resume(value: R)
}

/** The scope of suspendCancellable: the first result (or error) ends the call, now or later. */
class ResultScopeImpl<R>(continuation: Continuation<R>) : ResultScope<R> {
    private val outcome = ResultContinuation(continuation, 1)

    override fun resume(value: R) = outcome.resumeWith(Result.success(value))

    fun resumeWithException(e: Throwable) = outcome.resumeWith(Result.failure(e))

    fun getResult(): Any? = outcome.result
}

/** The scope of suspendAwait and whileSuspend: the block names the suspending work that gives the result. */
abstract class AwaitScopeBase<R>(val context: CoroutineContext) : ResultScope<R> {
    private var work: (suspend () -> R)? = null

    override fun resume(value: R) {
        work = { value }
    }

    fun awaitOn(block: suspend () -> R) {
        work = block
    }

    suspend fun runBlock(): R = (work ?: throw IllegalStateException("no result given"))()
}

/** One pass of whileSuspend. */
class LoopScope<R>(context: CoroutineContext) : AwaitScopeBase<R>(context) {
    suspend fun awaitResult(): R = runBlock()
}

/** The registration of a select clause: clause object, select, and the clause's parameter. */
typealias RegistrationFunction = (Any, SelectInstance<*>, Any?) -> Unit

/** The select that a clause registers with; it is told which clause won and with what. */
interface SelectInstance<R> {
    fun trySelect(clauseObject: Any, result: Any?): Boolean
}

/** A select clause taking a parameter of type [P] and yielding [Q]. */
interface SelectClause<in P, out Q> {
    val clauseObject: Any
    val registrationFunction: RegistrationFunction
    val processResultFunction: (Any, Any?, Any?) -> Any?
}

class SelectClauseImpl<in P, out Q>(
    override val clauseObject: Any,
    override val registrationFunction: RegistrationFunction,
    override val processResultFunction: (Any, Any?, Any?) -> Any?
) : SelectClause<P, Q>
