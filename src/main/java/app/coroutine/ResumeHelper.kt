/*
 * Resumes DispatchableContinuation instances through the CoroutineDispatcher in their context, or
 * directly with resumeWith when the context has none; resumeDirect and resumeDirectWithException
 * just forward to these. The two inline helpers wrap the raw continuation in a scope and run the
 * caller's block. A thrown exception becomes a failed resumption, and the helpers then return the
 * scope's result.
 */
package app.coroutine

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineDispatcher
import concurrent.DispatchableContinuation

fun <T> resumeDirect(p:DispatchableContinuation<T>,o:T){
    resumeSafely(p, o)
}

fun resumeDirectWithException(p:DispatchableContinuation<*>,e:Throwable){
    resumeSafelyWithException(p, e)
}

fun <T> resumeSafely(p:DispatchableContinuation<T>,o:T){
    // When the context has no dispatcher, this lookup gives null and the direct resumeWith branch
    // is taken.
    val d = p.context[CoroutineDispatcher]
    if(d!=null) p.dispatchResume(d, o) else p.resumeWith(Result.success(o))
}

fun resumeSafelyWithException(p:DispatchableContinuation<*>,e:Throwable){
    val d = p.context[CoroutineDispatcher]
    if (d != null) p.dispatchResumeWithException(d, e) else p.resumeWith(Result.failure(e))
}

@PublishedApi
internal suspend inline fun <R> suspendCancellable(crossinline function:(ResultScope<R>)->Unit):R =
    suspendCoroutineUninterceptedOrReturn{ r ->
        val s = ResultScopeImpl(r)
        // Catching here turns an exception from the block into a failure resumption instead of
        // letting it escape the intrinsic lambda.
        try{ function(s) }  catch (e:Throwable){
            s.resumeWithException(e) }
        // The intrinsic treats this value either as the result itself or as the suspension marker.
        s.getResult()
    }

@PublishedApi
internal suspend inline fun <R> suspendAwait(crossinline function:(ResultScope<R>)->Unit):R =
    suspendCoroutineUninterceptedOrReturn{ r ->
        val s = AwaitScope(r)
        try{ function(s) } catch (e:Throwable){
            s.resumeWithException(e)
        }
        s.await()
    }
