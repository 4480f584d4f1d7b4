/*
 * Value object describing job conditions: a network type, four boolean requirements, two content
 * delays and a set of content-URI triggers. equals and hashCode cover all eight fields. Two
 * instances built from the same settings therefore compare equal and can be used as map or set
 * keys.
 */
package app.work

import androidx.work.NetworkType

class Constraints(
    val requiredNetworkType: NetworkType,
    val chargingRequired: Boolean,
    val deviceIdleRequired: Boolean,
    val batteryNotLowRequired: Boolean,
    val storageNotLowRequired: Boolean,
    val contentUpdateDelay: Long,
    val contentMaxDelay: Long,
    val contentUriTriggers: Set<ContentUriTrigger>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass keeps a subclass instance from ever equaling a plain Constraints,
        // which keeps equals symmetric.
        if (other == null || javaClass != other.javaClass) return false
        other as Constraints
        if (chargingRequired != other.chargingRequired) return false
        if (deviceIdleRequired != other.deviceIdleRequired) return false
        if (batteryNotLowRequired != other.batteryNotLowRequired) return false
        if (storageNotLowRequired != other.storageNotLowRequired) return false
        if (contentUpdateDelay != other.contentUpdateDelay) return false
        if (contentMaxDelay != other.contentMaxDelay) return false
        if (requiredNetworkType != other.requiredNetworkType) return false
        return contentUriTriggers == other.contentUriTriggers
    }

    override fun hashCode(): Int {
        var result = requiredNetworkType.hashCode()
        result = 31 * result + if (chargingRequired) 1 else 0
        result = 31 * result + if (deviceIdleRequired) 1 else 0
        result = 31 * result + if (batteryNotLowRequired) 1 else 0
        result = 31 * result + if (storageNotLowRequired) 1 else 0
        // Folding the high 32 bits into the low ones before toInt() mirrors Long.hashCode. For
        // example, 0x1_0000_0001 xor 1 is 0x1_0000_0000, and that truncates to 0.
        result = 31 * result + (contentUpdateDelay xor (contentUpdateDelay ushr 32)).toInt()
        result = 31 * result + (contentMaxDelay xor (contentMaxDelay ushr 32)).toInt()
        result = 31 * result + contentUriTriggers.hashCode()
        return result
    }

    companion object {
        /**
         * DEFAULT asks for nothing: no network, every flag false, both delays -1 and an empty
         * trigger set.
         */
        @JvmField
        val DEFAULT = Constraints(
            requiredNetworkType = NetworkType.NOT_REQUIRED,
            chargingRequired = false,
            deviceIdleRequired = false,
            batteryNotLowRequired = false,
            storageNotLowRequired = false,
            contentUpdateDelay = -1L,
            contentMaxDelay = -1L,
            contentUriTriggers = emptySet()
        )
    }
}
