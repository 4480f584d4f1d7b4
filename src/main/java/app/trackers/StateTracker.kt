package app.trackers

// The tracker whose listeners TaskRunnable kind 4 tells the new state.
typealias StateTracker = work.constraints.tracker.ConstraintTracker<*>
