package app.di;

import com.google.android.gms.internal.measurement.H1_2;
import com.google.android.gms.internal.play_billing.n_2;
import com.google.common.collect.ImmutableMap;

import A7.MediaEntry;
import C7.FeatureEntry;
import F7.SearchEntry;
import L7.ProfileEntry;
import M7.SupportEntry;
import Q7.StatusEntry;
import connect.ConnectDeviceEntry;
import control.ControlEntry;
import language.LanguageEntry;
import listeners.ListenerEntry;
import providers.MapFactory;
import settings.SettingsEntry;
import app.shared.ProviderFactory;
import subscription.SubscriptionEntry;
import v7.GuideEntry;
import w7.WidgetEntry;
import y7.LocalCastEntry;

public final class ViewModelComponent
		implements
			entry.ViewModelComponentEntry,
			dagger.hilt.android.internal.managers.g,
			component.GeneratedComponent,
			ConnectDeviceEntry,
			GuideEntry,
			WidgetEntry,
			LanguageEntry,
			LocalCastEntry,
			SettingsEntry,
			MediaEntry,
			FeatureEntry,
			SearchEntry,
			ListenerEntry,
			ControlEntry,
			ProfileEntry,
			SupportEntry,
			SubscriptionEntry,
			StatusEntry {
	public final ViewModelComponent activityCImpl = this;
	public final ActivityRetainedComponent activityRetainedCImpl;
	public final SingletonComponent singletonCImpl;

	/**
	 * Only stores its parent components, and nothing is created until hiltViewModelMap runs.
	 */
	public ViewModelComponent(SingletonComponent singletonComponent,
			ActivityRetainedComponent activityRetainedComponent) {
		this.singletonCImpl = singletonComponent;
		this.activityRetainedCImpl = activityRetainedComponent;
	}

	/**
	 * Builds a new map and factory on every call. The entries follow the same order as ids 0 to 17
	 * in SwitchingProvider.
	 */
	public final H1_2 hiltViewModelMap() {
		// Both 18 here and the builder's 18 equal the number of keys added below, so keep them in
		// step when a view model is added or removed.
		n_2.h(18, "expectedSize");
		// Keys are the class names of the available view models
		com.google.common.collect.a_2 builder = new com.google.common.collect.a_2(18);
		// Keys are plain strings, so moving or renaming one of these classes means changing its
		// string here too. Every value is TRUE.
		builder.b("fxc.dev.app.ui.base.BaseViewModel", Boolean.TRUE);
		builder.b("fxc.dev.app.ui.connectdevice.b", Boolean.TRUE);
		builder.b("v7.c", Boolean.TRUE);
		builder.b("v7.e", Boolean.TRUE);
		builder.b("w7.b", Boolean.TRUE);
		builder.b("fxc.dev.app.ui.language.LanguageVM", Boolean.TRUE);
		builder.b("y7.c", Boolean.TRUE);
		builder.b("C7.e", Boolean.TRUE);
		builder.b("fxc.dev.app.ui.localcast.media.c", Boolean.TRUE);
		builder.b("F7.d", Boolean.TRUE);
		builder.b("A7.g", Boolean.TRUE);
		builder.b("fxc.dev.app.ui.remotetv.b", Boolean.TRUE);
		builder.b("E7.b", Boolean.TRUE);
		builder.b("fxc.dev.app.ui.scandevice.b", Boolean.TRUE);
		builder.b("L7.g", Boolean.TRUE);
		builder.b("M7.b", Boolean.TRUE);
		builder.b("fxc.dev.app.ui.subscription.SubscriptionVM", Boolean.TRUE);
		builder.b("Q7.c", Boolean.TRUE);
		ImmutableMap map = builder.a();
		MapFactory mapFactory = new MapFactory(map);
		ActivityRetainedComponent activityRetainedComponent = this.activityRetainedCImpl;
		SingletonComponent singletonComponent = this.singletonCImpl;
		return new H1_2(mapFactory, 11,
				new ProviderFactory(singletonComponent, 16, activityRetainedComponent));
	}
}
