/*
 * Wraps a channel so that a coroutine body, built from the builder block with this object as both
 * receiver and completion, waits until the channel is used. send, offer and offerInternal call
 * start() before delegating to the base class, and close calls it after. A select on sending
 * reaches the body through registerSend.
 */
package coroutines.select

import app.coroutine.RegistrationFunction
import app.coroutine.SelectClause
import app.coroutine.SelectClauseImpl
import app.coroutine.SelectInstance
import intrinsics.CoroutineUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.Channel
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

internal class SelectSendCoroutine<E>(
    context: CoroutineContext,
    _channel: Channel<E>,
    block: (suspend SelectBuilder<E>.() -> Unit)
) : ChannelBase<E>(context, _channel, false) {

    /**
     * Created unintercepted, so the body does not run until detachContinuation starts it with
     * startCoroutineCancellable.
     */
    private var continuation: Continuation<Unit> =
        block.createCoroutineUnintercepted(this,this)

    override fun close(cause: Throwable?): Boolean {
        val result = super.close(cause)
        start()
        return result
    }

    /**
     * A select's onSend clause reaches this: it starts the body first, then hands the registration
     * to the base clause's own function.
     */
    fun registerSend(select: SelectInstance<*>, element: Any?) {
        detachContinuation()
        super.onSend.registrationFunction.invoke(this,select,element)

    }

    override fun offerInternal(element: E): Any {
        start()
        return super.offerInternal(element)
    }

    override suspend fun send(element: E) {
        start()
        super.send(element)
    }

    // Starts the lazily created coroutine body
    override fun detachContinuation() {
        CoroutineUtils.startCoroutineCancellable(continuation, this)
    }

    /**
     * Builds a new clause on each read. It keeps the base result processing but routes
     * registration through registerSend, so selecting on a send also starts the body.
     */
    @Suppress("UNCHECKED_CAST")
    override val onSend: SelectClause<E, SelectResult<E>>
        get() = SelectClauseImpl(
            this,
            SelectSendCoroutine<*>::registerSend as RegistrationFunction,
            super.onSend.processResultFunction
        )

    @Suppress("DEPRECATION_ERROR")
    @Deprecated(
        message    = "Deprecated in the favour of 'trySend' method",
        level      = DeprecationLevel.ERROR,
        replaceWith= ReplaceWith(expression = "trySend(element).isSuccess")
    )
    override fun offer(element: E): Boolean {
        start()
        return super.offer(element)
    }
}
