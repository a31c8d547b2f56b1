package intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resume

object CoroutineUtils {
    /** Starts a created coroutine through its dispatcher; a failure to start ends [completion] with it. */
    fun startCoroutineCancellable(coroutine: Continuation<Unit>, completion: Continuation<*>) {
        try {
            coroutine.intercepted().resume(Unit)
        } catch (e: Throwable) {
            completion.resumeWith(Result.failure(e))
        }
    }
}
