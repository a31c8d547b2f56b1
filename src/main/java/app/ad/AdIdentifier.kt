/*
 * Wraps an identifier string so that instances compare and hash by that string alone.
 */
package app.ad

class AdIdentifier(val identifier: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdIdentifier) return false
        return identifier == other.identifier
    }

    override fun hashCode(): Int {
        return identifier.hashCode()
    }

    override fun toString(): String {
        // Yields the bare identifier with no prefix, unlike the labelled forms of the sibling
        // classes.
        return identifier
    }
}
