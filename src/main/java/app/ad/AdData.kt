/*
 * Holds a render URI and a metadata string as a value type that is equal to another AdData only
 * when both fields match.
 */
package app.ad

import android.net.Uri

class AdData(val renderUri: Uri, val metadata: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdData) return false
        return renderUri == other.renderUri && metadata == other.metadata
    }

    override fun hashCode(): Int {
        // Multiplies the URI hash by 31 before adding the metadata hash, so swapping equal-hashing
        // parts changes the result.
        return renderUri.hashCode() * 31 + metadata.hashCode()
    }

    override fun toString(): String {
        return "AdData: renderUri=" + renderUri + ", metadata='" + metadata + "'"
    }
}
