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
import sf.a0_2
import sf.a1_2
import sf.l2_2
import sf.m0_2
import sf.p0_2
import sf.p2_2
import sf.q_2
import sf.s0_2
import sf.u0_2
import sf.w1_2

/**
 * 異步和未來支持。
 */

/**
 * [a1_2] 到 [CompletableFuture].
 *
 * 结果 future 完成（包括被取消）时会取消原 deferred；
 * deferred 结束后把结果或异常交给结果 future。
 */
fun <T> a1_2<T>.toCompletableFuture(): CompletableFuture<T> {
    val future = FutureFactory.create<T>()
    // Bound first, so cancelling the returned future cancels this deferred.
    bindJob(this, future)
    // complete and completeExceptionally return false once the future is already completed, for
    // example by cancellation.
    Q {
        try {
            future.complete(l())
        } catch (t: Throwable) {
            future.completeExceptionally(t)
        }
    }
    return future
}

/**
 * [l2_2] 到 [CompletableFuture].
 *
 * 任务正常结束时 future 以 Unit 完成，异常结束时以同一异常异常完成；
 * future 完成时会取消任务。
 */
fun l2_2.toCompletableFuture(): CompletableFuture<Unit> {
    val future = FutureFactory.create<Unit>()
    bindJob(this, future)
    Q {
        if (it == null)  future.complete(Unit)
        else future.completeExceptionally(it)
    }
    return future
}

/**
 * [CompletionStage] 到 [a1_2].
 *
 * 已完成时直接以结果或解包后的异常创建；否则在完成时转交结果或解包后的异常。
 */
fun <T> CompletionStage<T>.await(): a1_2<T> {
    // 如果未来已经完成，则快速路径
    val future = toCompletableFuture()

    // An already completed future needs no handler. Its get() returns at once.
    if(future.isDone()){
        return  try {
            a0_2.a(future.get())
        } catch (throwable: Throwable) {
            // get() wraps failures in ExecutionException. Unwrapping it gives the deferred the
            // original cause. A CancellationException is passed on as is.
            val cause = when (throwable) {
                is ExecutionException -> throwable.cause ?: throwable
                else -> throwable
            }
            a0_2.c<T>().apply { f(cause) }
        }
    }
    else {
        val completable = a0_2.c<T>()
        handle { value, throwable ->
            try {
                // Failures from dependent stages arrive wrapped in CompletionException, so the
                // cause is unwrapped.
                when (throwable) {
                    null -> completable.Y(value)
                    is CompletionException -> completable.f(throwable.cause ?: throwable)
                    else -> completable.f(throwable)
                }
            }catch (e:Throwable){
                // Without this, an exception here would only complete the stage returned by
                // handle, which nobody reads.
                p0_2.b(EmptyCoroutineContext, e)
            }
        }
        p2_2.x(completable, future)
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
            // A cancelled future throws CancellationException, which is not caught here and
            // propagates unchanged.
            throw e.cause ?: e // unwrap original cause from ExecutionException
        }
    }
    // slow path -- suspend
    return suspendCoroutineUninterceptedOrReturn { uCont: Continuation<T> ->
        val cont = q_2<T>(uCont.intercepted(), 1)
        cont.F()
        val consumer = ResumeHandler(cont)
        handle(consumer)
        cont.B {
            // false means the thread running the future is not interrupted.
            future.cancel(false)
            consumer.cont = null // shall clear reference to continuation
        }
        cont.A()
    }
}

/**
 * 在 [context] 中启动一个新的协程，并将其结果作为 [CompletableFuture] 返回。
 * 部分 [start] 模式不受支持。
 */
fun <T> s0_2.future(
    context: CoroutineContext = EmptyCoroutineContext,
    start: u0_2 = u0_2.DEFAULT,
    block: suspend s0_2.() -> T
) : CompletableFuture<T> {
    // require throws IllegalArgumentException for any start mode where e() is true.
    require(!start.e()) { "$start start is not supported" }
    val newContext = m0_2.e(this, context)
    val future = FutureFactory.create<T>()
    val coroutine = FutureCoroutine<T>(newContext, future)
    // Registered before the block starts, so completion of the future is observed even if the
    // block finishes immediately.
    future.handle(coroutine)
    coroutine.D1(start, coroutine, block) // use the specified start strategy
    return future
}

/**
 * [inProgress] 完成时取消 [job]；异常完成时以对应的 [CancellationException] 作为原因。
 */
private fun bindJob(job: l2_2, inProgress: CompletableFuture<*>) {
    inProgress.handle { _: Any?, exception: Throwable? ->
        // propagate cancellation from future to job
        var cause: CancellationException? = null
        if (exception != null) {
            // Normal completion passes a null cause. Other failures are wrapped in a
            // CancellationException that keeps the original as its cause.
            cause = exception as? CancellationException ?: w1_2.a("CompletableFuture was completed exceptionally", exception)
        }
        // Runs on every completion of the future, successful or not.
        job.c(cause)
    }
}
