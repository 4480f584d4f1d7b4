package app.di;

import lifecycle.RetainedLifecycleFactory;
import providers.DoubleCheck;
import providers.Provider;

public final class ActivityRetainedComponent
		implements
			dagger.hilt.android.internal.managers.a_2,
			dagger.hilt.android.internal.managers.e_2,
			component.GeneratedComponent {
	public final ActivityRetainedComponent activityRetainedCImpl = this;
	public final Provider lifecycleProvider;
	public final SingletonComponent singletonCImpl;

	public ActivityRetainedComponent(SingletonComponent singletonComponent) {
		this.singletonCImpl = singletonComponent;
		// Each retained component builds its own lifecycle provider here, wrapped by
		// DoubleCheck.provider, while the singleton component is shared.
		this.lifecycleProvider = DoubleCheck.provider(new RetainedLifecycleFactory());
	}
}
