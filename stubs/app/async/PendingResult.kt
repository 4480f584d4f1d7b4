// Stand-in name for WorkManager's inner work future (a ListenableFuture of the worker's result), as the
// merged TaskRunnable kind 8 names it.
package app.async

typealias PendingResult = com.google.common.util.concurrent.ListenableFuture<androidx.work.ListenableWorker.Result>
