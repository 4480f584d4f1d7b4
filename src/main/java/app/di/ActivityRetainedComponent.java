/*
 * Sits between the singleton component and the per-activity one. SingletonComponent builds it, and
 * it keeps a memoized retained lifecycle. Its builder makes a ViewModelComponent from both
 * parents, and that is what Hilt receives as the activity component.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ActivityRetainedComponent
		implements
			dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
			dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
			dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.components.ActivityRetainedComponent {
	/**
	 * Gives the anonymous builder a handle on this outer instance, since this inside the builder
	 * means the builder.
	 */
	public final ActivityRetainedComponent activityRetainedCImpl = this;
	public final Provider lifecycleProvider;
	public final SingletonComponent singletonCImpl;

	public ActivityRetainedComponent(SingletonComponent singletonComponent) {
		this.singletonCImpl = singletonComponent;
		// DoubleCheck memoizes the factory, so getActivityRetainedLifecycle returns one lifecycle
		// object for the life of this component.
		this.lifecycleProvider = DoubleCheck.provider(
				new ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory());
	}

	/**
	 * Each activity gets its own activity component; the activity itself isn't kept, because no
	 * binding below needs it.
	 */
	@Override
	public ActivityComponentBuilder activityComponentBuilder() {
		return new ActivityComponentBuilder() {
			@Override
			public ActivityComponentBuilder activity(Activity activity) {
				return this;
			}

			@Override
			public dagger.hilt.android.components.ActivityComponent build() {
				// Every build makes a new ViewModelComponent that shares this retained component
				// and the singleton component.
				return new ViewModelComponent(singletonCImpl, activityRetainedCImpl);
			}
		};
	}

	@Override
	public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
		return (ActivityRetainedLifecycle) this.lifecycleProvider.get();
	}
}
