package app.work

// The work scheduler's copy names WorkManager's retry result so.
typealias RetryResult = androidx.work.ListenableWorker.Result.Retry
