/*
 * Holds the log tag built by Logger.tagWithPrefix from "StorageNotLowTracker".
 */
package work.constraints.tracker

import work.Logger

object StorageNotLowTag {
    @JvmField
    val TAG: String = Logger.tagWithPrefix("StorageNotLowTracker")
}
