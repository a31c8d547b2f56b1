package concurrent

import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/** A continuation that can also be resumed through a given dispatcher. */
abstract class DispatchableContinuation<T>(protected val delegate: Continuation<T>) : Continuation<T> {
    override val context: CoroutineContext get() = delegate.context

    fun dispatchResume(dispatcher: CoroutineDispatcher, value: T) =
        dispatcher.dispatch(context) { resumeWith(Result.success(value)) }

    fun dispatchResumeWithException(dispatcher: CoroutineDispatcher, e: Throwable) =
        dispatcher.dispatch(context) { resumeWith(Result.failure(e)) }
}

/**
 * The outcome of one suspended call: [result] gives it at once when it came before the call
 * suspended, else COROUTINE_SUSPENDED, and the outcome then resumes [delegate]. Only the first
 * outcome counts. [mode] is the resume mode of the call (1: cancellable).
 */
class ResultContinuation<T>(delegate: Continuation<T>, val mode: Int) : DispatchableContinuation<T>(delegate) {
    private var outcome: Result<T>? = null
    private var suspended = false

    override fun resumeWith(result: Result<T>) {
        val resumeDelegate = synchronized(this) {
            if (outcome != null) return
            outcome = result
            suspended
        }
        if (resumeDelegate) delegate.resumeWith(result)
    }

    @Synchronized
    fun isCompleted() = outcome != null

    val result: Any?
        @Synchronized get() {
            val done = outcome ?: return COROUTINE_SUSPENDED.also { suspended = true }
            return done.getOrThrow()
        }
}
