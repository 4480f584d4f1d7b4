/*
 * Pairs a content URI with a notifyForDescendants flag. Equality uses both fields, so duplicate
 * triggers collapse inside a Set such as the one Constraints holds.
 */
package app.work

import android.net.Uri

class ContentUriTrigger(
    val uri: Uri,
    val notifyForDescendants: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ContentUriTrigger
        if (uri != other.uri) return false
        return notifyForDescendants == other.notifyForDescendants
    }

    override fun hashCode(): Int = uri.hashCode() * 31 + notifyForDescendants.hashCode()
}
