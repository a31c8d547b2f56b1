package app.work

/** Runs runnables after a delay, and drops those not run yet. */
interface RunnableScheduler {
    fun schedule(delayMillis: Long, runnable: Runnable)

    fun cancel(runnable: Runnable)
}
