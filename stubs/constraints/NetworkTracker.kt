// Stand-in for WorkManager's network-state constraint tracker.
package constraints

import android.content.Context

class NetworkTracker(val context: Context, val taskExecutor: Any?)
