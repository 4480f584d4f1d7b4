/*
 * Root of the app's dependency graph. It stores the application module and twelve lazily created,
 * memoized providers, and it hands out builders for retained components that receive this
 * instance, so every child reaches the same singletons. Children read the provider fields
 * directly, as SwitchingProvider and ViewModelFactories do.
 */
package app.di;

import java.util.Set;

import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import modules.ApplicationModule;

public final class SingletonComponent
		implements application.ApplicationComponentEntry,
		dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
		dagger.hilt.internal.GeneratedComponent, ApplicationEntryPoint {
	/**
	 * Field names don't say what a provider yields, so go by how callers cast the result:
	 * baseViewModelProvider is read as an api.LocalApiService, languageVmProvider as a
	 * MediaHistoryStore and w7bProvider as a RouterApiService.
	 */
	public final Provider a7gProvider;
	public final Provider baseViewModelProvider;
	public final ApplicationModule applicationContextModule;
	public final Provider c7eProvider;
	public final Provider connectDeviceProvider;
	public final Provider f7dProvider;
	public final Provider languageVmProvider;
	public final Provider localCastProvider;
	public final Provider remoteTvProvider;
	public final SingletonComponent singletonCImpl = this;
	public final Provider v7cProvider;
	public final Provider v7eProvider;
	public final Provider w7bProvider;
	public final Provider y7cProvider;

	public SingletonComponent(ApplicationModule applicationModule) {
		this.applicationContextModule = applicationModule;
		// DoubleCheck defers creation to the first get and reuses that result afterwards, so each
		// field yields one shared instance per SingletonComponent.
		this.v7cProvider = DoubleCheck.provider(new SingletonProvider(this, 2));
		this.v7eProvider = DoubleCheck.provider(new SingletonProvider(this, 3));
		this.connectDeviceProvider = DoubleCheck
				.provider(new SingletonProvider(this, 1));
		this.baseViewModelProvider = DoubleCheck
				.provider(new SingletonProvider(this, 0));
		this.w7bProvider = DoubleCheck.provider(new SingletonProvider(this, 4));
		this.languageVmProvider = DoubleCheck
				.provider(new SingletonProvider(this, 5));
		this.y7cProvider = DoubleCheck.provider(new SingletonProvider(this, 6));
		this.c7eProvider = DoubleCheck.provider(new SingletonProvider(this, 7));
		this.localCastProvider = DoubleCheck
				.provider(new SingletonProvider(this, 8));
		this.f7dProvider = DoubleCheck
				.provider(new SingletonProvider(this, 9));
		this.a7gProvider = DoubleCheck
				.provider(new SingletonProvider(this, 10));
		this.remoteTvProvider = DoubleCheck
				.provider(new SingletonProvider(this, 11));
	}

	/**
	 * Hilt's ActivityRetainedComponentManager asks for this once per activity (kept across
	 * configuration changes). No view model here reads a SavedStateHandle, so the holder isn't kept.
	 */
	@Override
	public ActivityRetainedComponentBuilder retainedComponentBuilder() {
		return new ActivityRetainedComponentBuilder() {
			@Override
			public ActivityRetainedComponentBuilder savedStateHandleHolder(
					SavedStateHandleHolder savedStateHandleHolder) {
				return this;
			}

			@Override
			public dagger.hilt.android.components.ActivityRetainedComponent build() {
				// Each build makes a new retained component that shares this singleton component.
				return new ActivityRetainedComponent(singletonCImpl);
			}
		};
	}

	/** The app binds no DisableFragmentGetContextFix, so Hilt's getContext fix stays on. */
	@Override
	public Set<Boolean> getDisableFragmentGetContextFix() {
		return ImmutableSet.of();
	}
}
