/*
 * Bridges kotlinx.coroutines jobs and deferreds with Java CompletableFuture and CompletionStage in
 * both directions. Converting to a future sets up two links: bindJob cancels the job once the
 * future finishes, and a completion handler on the job pushes its outcome into the future.
 * Converting from a stage either reads an already finished future directly or registers a handle
 * callback. Either way it unwraps ExecutionException or CompletionException, so callers see the
 * original cause. The future builder starts a coroutine that is registered as the handle callback
 * of a newly created future.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class, kotlinx.coroutines.ExperimentalCoroutinesApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.future

import java.util.concurrent.CancellationException
import java.util.concurrent.CompletableFuture
import java.util.concurrent.CompletionException
import java.util.concurrent.CompletionStage
import java.util.concurrent.ExecutionException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelFutureOnCompletion
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.newCoroutineContext

/**
 * 異步和未來支持。
 */

/**
 * [Deferred] 到 [CompletableFuture].
 *
 * 结果 future 完成（包括被取消）时会取消原 deferred；
 * deferred 结束后把结果或异常交给结果 future。
 */
fun <T> Deferred<T>.toCompletableFuture(): CompletableFuture<T> {
    val future = FutureFactory.create<T>()
    // Bound before the handler below, so cancelling the returned future also cancels this
    // deferred; once the deferred has finished, that cancel has no effect.
    bindJob(this, future)
    invokeOnCompletion {
        try {
            // getCompleted returns the value or rethrows the failure or cancellation exception,
            // and the catch turns that into exceptional completion of the future.
            future.complete(getCompleted())
        } catch (t: Throwable) {
            future.completeExceptionally(t)
        }
    }
    return future
}

/**
 * [Job] 到 [CompletableFuture].
 *
 * 任务正常结束时 future 以 Unit 完成，异常结束时以同一异常异常完成；
 * future 完成时会取消任务。
 */
fun Job.toCompletableFuture(): CompletableFuture<Unit> {
    val future = FutureFactory.create<Unit>()
    bindJob(this, future)
    invokeOnCompletion {
        if (it == null)  future.complete(Unit)
        else future.completeExceptionally(it)
    }
    return future
}

/**
 * [CompletionStage] 到 [Deferred].
 *
 * 已完成时直接以结果或解包后的异常创建；否则在完成时转交结果或解包后的异常。
 */
fun <T> CompletionStage<T>.await(): Deferred<T> {
    // 如果未来已经完成，则快速路径
    val future = toCompletableFuture()

    if(future.isDone()){
        return  try {
            // get throws ExecutionException wrapping the real failure, or CancellationException if
            // the future was cancelled; only the first is unwrapped.
            CompletableDeferred(future.get())
        } catch (throwable: Throwable) {
            val cause = when (throwable) {
                is ExecutionException -> throwable.cause ?: throwable
                else -> throwable
            }
            CompletableDeferred<T>().apply { completeExceptionally(cause) }
        }
    }
    else {
        val completable = CompletableDeferred<T>()
        // Dependent stages report failures wrapped in CompletionException, so that wrapper is
        // removed before the deferred is completed.
        handle { value, throwable ->
            try {
                when (throwable) {
                    null -> completable.complete(value)
                    is CompletionException -> completable.completeExceptionally(throwable.cause ?: throwable)
                    else -> completable.completeExceptionally(throwable)
                }
            }catch (e:Throwable){
                // An exception thrown while completing the deferred is passed to
                // handleCoroutineException with an empty context instead of escaping into the
                // stage callback.
                handleCoroutineException(EmptyCoroutineContext, e)
            }
        }
        // If the returned deferred completes or is cancelled first, the source future is cancelled
        // too.
        completable.cancelFutureOnCompletion(future)
        return completable
    }

}

suspend fun <T> CompletionStage<T>.awaitf(): T {
    val future = toCompletableFuture()
    // fast path when CompletableFuture is already done (does not suspend)
    if (future.isDone) {
        try {
            return future.get()
        } catch (e: ExecutionException) {
            throw e.cause ?: e // unwrap original cause from ExecutionException
        }
    }
    // slow path -- suspend
    return suspendCoroutineUninterceptedOrReturn { uCont: Continuation<T> ->
        val cont = CancellableContinuationImpl<T>(uCont.intercepted(), 1)
        // Ties the continuation to the caller's Job, so cancelling the caller reaches the
        // invokeOnCancellation block below.
        cont.initCancellability()
        val consumer = ResumeHandler(cont)
        handle(consumer)
        cont.invokeOnCancellation {
            // The source future is cancelled without interrupting, and the handler drops its
            // reference to the continuation.
            future.cancel(false)
            consumer.cont = null // shall clear reference to continuation
        }
        // Returns COROUTINE_SUSPENDED unless the continuation was already resumed, in which case
        // the value or exception is delivered directly.
        cont.getResult()
    }
}

/**
 * 在 [context] 中启动一个新的协程，并将其结果作为 [CompletableFuture] 返回。
 * 部分 [start] 模式不受支持。
 */
fun <T> CoroutineScope.future(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> T
) : CompletableFuture<T> {
    // require throws IllegalArgumentException for any start mode where isLazy is true.
    require(!start.isLazy) { "$start start is not supported" }
    val newContext = newCoroutineContext(context)
    val future = FutureFactory.create<T>()
    val coroutine = FutureCoroutine<T>(newContext, future)
    // The coroutine is attached to the future before it starts.
    future.handle(coroutine)
    coroutine.start(start, coroutine, block) // use the specified start strategy
    return future
}

/**
 * [inProgress] 完成时取消 [job]；异常完成时以对应的 [CancellationException] 作为原因。
 */
private fun bindJob(job: Job, inProgress: CompletableFuture<*>) {
    inProgress.handle { _: Any?, exception: Throwable? ->
        // propagate cancellation from future to job
        var cause: CancellationException? = null
        if (exception != null) {
            // Example: a cancelled future passes its CancellationException unchanged; a future
            // failed with an IOException cancels the job with a new CancellationException whose
            // cause is that IOException; normal completion cancels with a null cause.
            cause = exception as? CancellationException ?: kotlinx.coroutines.CancellationException("CompletableFuture was completed exceptionally", exception)
        }
        job.cancel(cause)
    }
}
