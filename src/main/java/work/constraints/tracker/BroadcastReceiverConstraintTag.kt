/*
 * Holds the log tag built by Logger.tagWithPrefix from "BrdcstRcvrCnstrntTrckr".
 */
package work.constraints.tracker

import work.Logger

object BroadcastReceiverConstraintTag {
    @JvmField
    val TAG: String = Logger.tagWithPrefix("BrdcstRcvrCnstrntTrckr")
}
