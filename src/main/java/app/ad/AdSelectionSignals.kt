/*
 * Wraps a signals string so that instances compare, hash and print by that string.
 */
package app.ad

class AdSelectionSignals(val signals: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdSelectionSignals) return false
        return signals == other.signals
    }

    override fun hashCode(): Int {
        // Reuses the string's hash, which stays consistent with equals comparing only signals.
        return signals.hashCode()
    }

    override fun toString(): String {
        return "AdSelectionSignals: " + signals
    }
}
