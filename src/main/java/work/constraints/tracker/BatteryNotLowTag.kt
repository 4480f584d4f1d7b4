/*
 * Holds the log tag built by Logger.tagWithPrefix from "BatteryNotLowTracker".
 */
package work.constraints.tracker

import work.Logger

object BatteryNotLowTag {
    @JvmField
    val TAG: String = Logger.tagWithPrefix("BatteryNotLowTracker")
}
