/*
 * Bridges a Deferred to a ListenableFuture once the Deferred completes: a CancellationException
 * cancels the future, any other failure fails it, and success passes the getCompleted() value.
 */
package futures

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Deferred
import java.util.concurrent.CancellationException

internal fun <T> Deferred<T>.asListenableFuture(tag: Any? = "Deferred.asListenableFuture"): ListenableFuture<T> {
    return CallbackToFutureAdapter.getFuture { completer ->
        invokeOnCompletion { cause ->
            if (cause != null) {
                if (cause is CancellationException)
                    completer.setCancelled()
                else
                    completer.setException(cause)
            } else completer.set(getCompleted())
        }
        // The adapter's callback returns this value as the future's tag.
        tag
    }
}
