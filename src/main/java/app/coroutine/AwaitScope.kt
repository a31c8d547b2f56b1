/*
 * Runs a caller's block in place for a suspended continuation and delivers the block's value or
 * exception to it. If the wrapped ResultContinuation has already completed, await returns the
 * stored result. Otherwise await launches the block in the caller's context and then returns what
 * the continuation holds.
 */
package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import concurrent.ResultContinuation

@PublishedApi
internal class AwaitScope<R>(continuation:Continuation<R>): AwaitScopeBase<R>(continuation.context){
    /**
     * The continuation is intercepted first, so resuming it goes through the context's interceptor
     * rather than straight back into the caller.
     */
    private val resultContinuation : ResultContinuation<R> = ResultContinuation(continuation.intercepted(), 1)

    @PublishedApi
    internal fun resumeWithException(e:Throwable){
        resultContinuation.resumeWith(Result.failure(e))
    }

    @PublishedApi
    internal fun await(): Any? {
        if (resultContinuation.isCompleted()) return resultContinuation.result
        // Runs the block in place and hands its outcome to the waiting continuation.
        CoroutineScope(context).launch(start = CoroutineStart.UNDISPATCHED) {
            val result = try {
                runBlock()
            } catch (e: Throwable) {
                resumeDirectWithException(resultContinuation, e)
                // Returning here keeps the success path below from resuming the same continuation
                // a second time.
                return@launch
            }
            resumeDirect(resultContinuation, result)
        }
        // Because the launch starts undispatched, the block runs up to its first suspension before
        // this line is reached.
        return resultContinuation.result
    }
}
