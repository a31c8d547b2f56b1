package analytics

import com.google.firebase.analytics.FirebaseAnalytics
import tracking.AnalyticsHolder

// Runs the block with the given instance set as the current one, restoring the previous one afterwards
inline fun runWithAnalytics(
  analytics: FirebaseAnalytics,
  block: () -> Unit
) {
  // The block runs while holding the holder's lock, so concurrent callers run one at a time.
  synchronized(AnalyticsHolder.getLock()) {
    val previous = AnalyticsHolder.getAnalytics()
    AnalyticsHolder.setAnalytics(analytics)
    try {
      block()
    } finally {
      AnalyticsHolder.setAnalytics(previous)
    }
  }
}
