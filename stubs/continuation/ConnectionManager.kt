// Stand-in for WorkManager's WorkContinuation base class (renamed continuation.ConnectionManager).
package continuation

abstract class ConnectionManager
