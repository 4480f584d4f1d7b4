package app.di;

import entry.ActivityLifecycleEntry;
import trackpad.TrackpadComponent;
import trackpad.TrackpadFragmentEntry;
import app.trackpad.TrackpadEntryPoint;
import v7.GuideActivityEntry;

public final class ActivityComponent
		implements
			ActivityLifecycleEntry,
			component.GeneratedComponent,
			GuideActivityEntry,
			TrackpadComponent,
			TrackpadFragmentEntry,
			TrackpadEntryPoint {
	public final ViewModelComponent activityCImpl;

	/**
	 * Stores only the given view model component and adds no state of its own.
	 */
	public ActivityComponent(ViewModelComponent viewModelComponent) {
		this.activityCImpl = viewModelComponent;
	}
}
