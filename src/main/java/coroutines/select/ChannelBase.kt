package coroutines.select

import app.coroutine.SelectClause
import app.coroutine.SelectClauseImpl
import app.coroutine.SelectInstance
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlin.coroutines.CoroutineContext

/** What an actor's body runs in: a scope with the channel that its senders write to. */
interface SelectBuilder<E> : CoroutineScope {
    val channel: Channel<E>
}

/** What selecting on a send clause gives: the channel to send to. */
interface SelectResult<E> {
    suspend fun send(element: E)
}

/**
 * An actor: a coroutine whose senders write into [channel]. Created inactive, it starts on
 * start(), which runs detachContinuation().
 */
@OptIn(InternalCoroutinesApi::class)
abstract class ChannelBase<E>(context: CoroutineContext, final override val channel: Channel<E>, active: Boolean) :
    AbstractCoroutine<Unit>(context, initParentJob = true, active = active), SelectBuilder<E>, SelectResult<E> {

    open fun close(cause: Throwable?): Boolean = channel.close(cause)

    open fun offerInternal(element: E): Any = channel.trySend(element)

    override suspend fun send(element: E) = channel.send(element)

    @Deprecated("Deprecated in the favour of 'trySend' method", ReplaceWith("trySend(element).isSuccess"))
    open fun offer(element: E): Boolean = channel.trySend(element).isSuccess

    /** Starts the body. */
    open fun detachContinuation() {}

    override fun onStart() = detachContinuation()

    @Suppress("UNCHECKED_CAST")
    open val onSend: SelectClause<E, SelectResult<E>>
        get() = SelectClauseImpl(this, { clause, select, element ->
            if (channel.trySend(element as E).isSuccess) select.trySelect(clause, Unit)
        }, { clause, _, _ -> clause })
}
