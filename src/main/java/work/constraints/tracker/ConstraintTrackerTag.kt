/*
 * Holds the log tag built by Logger.tagWithPrefix from "ConstraintTracker".
 */
package work.constraints.tracker

import work.Logger

object ConstraintTrackerTag {
    @JvmField
    val TAG: String = Logger.tagWithPrefix("ConstraintTracker")
}
