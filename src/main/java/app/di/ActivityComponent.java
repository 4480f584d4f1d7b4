/*
 * Component built per fragment by ViewModelComponent.fragmentComponentBuilder. It keeps only the
 * activity's ViewModelComponent and forwards view-model factory requests to it, so each call still
 * builds a fresh key map and factory there.
 */
package app.di;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import entry.ActivityLifecycleEntry;
import trackpad.TrackpadComponent;
import trackpad.TrackpadFragmentEntry;
import app.trackpad.TrackpadEntryPoint;
import v7.GuideActivityEntry;

public final class ActivityComponent
		implements
			ActivityLifecycleEntry,
			dagger.hilt.internal.GeneratedComponent,
			GuideActivityEntry,
			TrackpadComponent,
			TrackpadFragmentEntry,
			TrackpadEntryPoint {
	/**
	 * Set once in the constructor; it is the only state this class has.
	 */
	public final ViewModelComponent activityCImpl;

	public ActivityComponent(ViewModelComponent viewModelComponent) {
		this.activityCImpl = viewModelComponent;
	}

	/** Fragments share their activity's view-model keys and builder. */
	@Override
	public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
		return this.activityCImpl.getHiltInternalFactoryFactory();
	}
}
