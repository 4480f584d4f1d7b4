package app.shared;

import androidx.lifecycle.SavedStateHandle;

import java.util.HashSet;

import app.di.ActivityRetainedComponent;
import app.di.SingletonComponent;
import app.di.ViewModelFactories;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.components.ViewModelComponent;

/**
 * Builder Hilt's view-model factory uses for every view model it makes: kind 16 is the view-model
 * component builder, the only kind built here. No view model takes the saved state handle or the
 * lifecycle, so build passes neither on.
 */
public final class ProviderFactory implements ViewModelComponentBuilder {
	public final SingletonComponent singletonCImpl;
	public final int kind;
	public final ActivityRetainedComponent activityRetainedCImpl;
	public SavedStateHandle savedStateHandle;
	public ViewModelLifecycle viewModelLifecycle;
	// The analytics connector's name-filter role (analytics.EventForwarder kind 0): the event names
	// it forwards and the listener they go to.
	public HashSet<String> eventNames;
	public RequestOptions listener;
	// Crashlytics' role (app.collect2.DispatchHandler's settings step): the controller that sends reports.
	public Object controller;
	// The measurement role (app.transport.DispatchTask's default type): the environment whose scheduler
	// runs its deferred step.
	public Object host;

	public ProviderFactory(SingletonComponent singletonComponent, int kind,
			ActivityRetainedComponent activityRetainedComponent) {
		this.singletonCImpl = singletonComponent;
		this.kind = kind;
		this.activityRetainedCImpl = activityRetainedComponent;
	}

	@Override
	public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
		this.savedStateHandle = handle;
		return this;
	}

	@Override
	public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
		this.viewModelLifecycle = lifecycle;
		return this;
	}

	@Override
	public ViewModelComponent build() {
		return new ViewModelFactories(this.singletonCImpl, this.activityRetainedCImpl);
	}
}
