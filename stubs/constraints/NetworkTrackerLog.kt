// Stand-in for WorkManager's network tracker log tag holder.
package constraints

object NetworkTrackerLog {
    @JvmField
    val tag: String = "WM-NetworkStateTracker"
}
