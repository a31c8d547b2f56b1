/*
 * Schedules a delayed stopWork for each token, after 90 minutes unless another delay is given, and
 * lets it be cancelled before it fires. The lock guards only the map, and the scheduler calls run
 * outside it.
 */
package scheduling

import app.work.RunnableScheduler
import java.util.concurrent.TimeUnit
import tokens.StartStopToken
import tokens.StartStopTokenLauncher

class DelayedLauncher @JvmOverloads constructor(
  private val runnableScheduler: RunnableScheduler,
  private val launcher: StartStopTokenLauncher,
  private val delayMillis: Long = TimeUnit.MINUTES.toMillis(90)
) {
  private val lock = Any()
  private val pendingRunnables = mutableMapOf<StartStopToken, Runnable>()

  
  /**
   * The runnable is removed under the lock, so each runnable is cancelled with the scheduler at
   * most once. An unknown token does nothing.
   */
  internal fun cancel(token: StartStopToken) {
    val runnable = synchronized(lock) {
      pendingRunnables.remove(token)
    }
    runnable?.run { runnableScheduler.cancel(this) }
  }

  
  internal fun schedule(token: StartStopToken) {
    val runnable = Runnable { launcher.stopWork(token, 3) }
    synchronized(lock) {
      // Scheduling the same token again replaces the stored runnable, so cancel reaches only the
      // newest one.
      pendingRunnables[token] = runnable
    }
    runnableScheduler.schedule(delayMillis, runnable)
  }

}
