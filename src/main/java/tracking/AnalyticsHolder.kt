package tracking

import com.google.firebase.analytics.FirebaseAnalytics

/** The analytics instance that runWithAnalytics makes current for the length of its block. */
object AnalyticsHolder {
    private val lock = Any()
    private var analytics: FirebaseAnalytics? = null

    fun getLock(): Any = lock

    fun getAnalytics(): FirebaseAnalytics? = analytics

    fun setAnalytics(analytics: FirebaseAnalytics?) {
        this.analytics = analytics
    }
}
