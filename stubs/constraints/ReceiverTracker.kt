// Stand-in for WorkManager's broadcast-receiver constraint trackers (battery, storage, ...); kind picks one.
package constraints

import android.content.Context

class ReceiverTracker(val context: Context, val taskExecutor: Any?, val kind: Int)
