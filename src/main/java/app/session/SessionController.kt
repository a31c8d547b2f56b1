/*
 * Defines a contract in which each implementation names its subsystem, reports whether it is
 * enabled, and begins sessions from given details.
 */
package app.session

interface SessionController {
    data class SessionDetails(val sessionId: String)

    val isEnabled: Boolean
    val subsystem: Subsystem
    fun beginSession(details: SessionDetails)

    enum class Subsystem {
        CRASHLYTICS, PERFORMANCE, MATT_SAYS_HI
    }
}
