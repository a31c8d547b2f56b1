package app.future

import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException
import java.util.concurrent.CompletableFuture
import java.util.concurrent.CompletionException
import java.util.function.BiFunction
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/** Makes the futures that Futures.kt hands out. */
object FutureFactory {
    fun <T> create(): CompletableFuture<T> = CompletableFuture<T>()
}

/** The coroutine behind future {}: its end completes [future], and a future completed from outside cancels it. */
@OptIn(InternalCoroutinesApi::class)
class FutureCoroutine<T>(context: CoroutineContext, private val future: CompletableFuture<T>) :
    AbstractCoroutine<T>(context, initParentJob = true, active = true), BiFunction<T?, Throwable?, Unit> {

    override fun apply(value: T?, exception: Throwable?) {
        cancel()
    }

    override fun onCompleted(value: T) {
        future.complete(value)
    }

    override fun onCancelled(cause: Throwable, handled: Boolean) {
        // A future already completed from outside cannot take the error; it is reported instead.
        if (!future.completeExceptionally(cause) && !handled) handleCoroutineException(context, cause)
    }
}

/** Resumes the suspended awaitf() with the stage's outcome; cleared when the caller is cancelled. */
class ResumeHandler<T>(@Volatile var cont: Continuation<T>?) : BiFunction<T?, Throwable?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(result: T?, exception: Throwable?) {
        val cont = cont ?: return
        if (exception == null) cont.resumeWith(Result.success(result as T))
        else cont.resumeWith(Result.failure((exception as? CompletionException)?.cause ?: exception))
    }
}
