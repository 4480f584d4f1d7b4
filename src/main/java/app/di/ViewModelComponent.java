package app.di;

import java.util.Map;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;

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
import settings.SettingsEntry;
import app.shared.ProviderFactory;
import subscription.SubscriptionEntry;
import v7.GuideEntry;
import w7.WidgetEntry;
import y7.LocalCastEntry;

public final class ViewModelComponent
		implements
			entry.ViewModelComponentEntry,
			dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
			dagger.hilt.internal.GeneratedComponent,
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
	 * Only stores its parent components, and nothing is created until getHiltInternalFactoryFactory
	 * runs.
	 */
	public ViewModelComponent(SingletonComponent singletonComponent,
			ActivityRetainedComponent activityRetainedComponent) {
		this.singletonCImpl = singletonComponent;
		this.activityRetainedCImpl = activityRetainedComponent;
	}

	/**
	 * Builds a new map and factory on every call. The entries follow the same order as ids 0 to 17
	 * in SwitchingProvider (14 and 17 named view models of screens this app no longer has).
	 */
	@Override
	public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
		// The 16 here equals the number of keys added below, so keep it in step when a view model
		// is added or removed.
		// Keys are the class names of the available view models
		ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(16);
		// Keys are plain strings, so moving or renaming one of these classes means changing its
		// string here too. Every value is TRUE.
		builder.put("fxc.dev.app.ui.base.BaseViewModel", Boolean.TRUE);
		builder.put("fxc.dev.app.ui.connectdevice.ConnectDeviceVM", Boolean.TRUE);
		builder.put("guides.GuideCastMirroringViewModel", Boolean.TRUE);
		builder.put("guides.GuideActivityViewModel", Boolean.TRUE);
		builder.put("introduction.IntroductionViewModel", Boolean.TRUE);
		builder.put("fxc.dev.app.ui.language.LanguageVM", Boolean.TRUE);
		builder.put("fxc.dev.app.ui.localcast.LocalCastVM", Boolean.TRUE);
		builder.put("viewmodel.MainViewModel", Boolean.TRUE);
		builder.put("fxc.dev.app.ui.localcast.media.MediaViewModel", Boolean.TRUE);
		builder.put("app.ui.search.HistoryViewModel", Boolean.TRUE);
		builder.put("app.ui.media.MediaViewModel", Boolean.TRUE);
		builder.put("fxc.dev.app.ui.remotetv.RemoteVM", Boolean.TRUE);
		builder.put("app.livedata.NotificationViewModel", Boolean.TRUE);
		builder.put("fxc.dev.app.ui.scandevice.ScanDeviceVM", Boolean.TRUE);
		builder.put("viewmodel.SplashVM", Boolean.TRUE);
		builder.put("fxc.dev.app.ui.subscription.SubscriptionVM", Boolean.TRUE);
		ImmutableMap map = builder.buildOrThrow();
		Map mapFactory = LazyClassKeyMap.of(map);
		ActivityRetainedComponent activityRetainedComponent = this.activityRetainedCImpl;
		SingletonComponent singletonComponent = this.singletonCImpl;
		return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(mapFactory,
				new ProviderFactory(singletonComponent, 16, activityRetainedComponent));
	}

	/**
	 * Hilt's FragmentComponentManager asks for this once per fragment; the fragment component only
	 * needs this activity component.
	 */
	@Override
	public FragmentComponentBuilder fragmentComponentBuilder() {
		return new FragmentComponentBuilder() {
			@Override
			public FragmentComponentBuilder fragment(androidx.fragment.app.Fragment fragment) {
				return this;
			}

			@Override
			public dagger.hilt.android.components.FragmentComponent build() {
				return new ActivityComponent(activityCImpl);
			}
		};
	}
}
