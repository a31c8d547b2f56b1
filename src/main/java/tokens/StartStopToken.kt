package tokens

/** Stands for one started piece of work, identified by its id, until it is stopped. */
data class StartStopToken(val id: String)

/** Starts and stops work by token; reason tells why work was stopped (3: it ran out of time). */
interface StartStopTokenLauncher {
    fun startWork(token: StartStopToken)

    fun stopWork(token: StartStopToken, reason: Int)
}
