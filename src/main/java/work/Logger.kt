package work

// The work scheduler's copies name WorkManager's logger under this package.
typealias Logger = androidx.work.Logger
