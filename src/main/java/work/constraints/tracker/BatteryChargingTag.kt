/*
 * Holds the log tag built by Logger.tagWithPrefix from "BatteryChrgTracker".
 */
package work.constraints.tracker

import work.Logger

object BatteryChargingTag {
    @JvmField
    val TAG: String = Logger.tagWithPrefix("BatteryChrgTracker")
}
