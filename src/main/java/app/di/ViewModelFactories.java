/*
 * Holds one SwitchingProvider per view model and exposes them to Hilt's view-model factory as a
 * map keyed by class name. The keys of getHiltViewModelMap match those in
 * ViewModelComponent.getHiltInternalFactoryFactory, so a view model added or removed in one must
 * also change in the other. createDeviceRepository assembles the repository that ConnectDeviceVM
 * and RemoteVM take, using three singleton providers.
 */
package app.di;

import java.util.Map;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;

import dagger.internal.LazyClassKeyMap;
import fxc.dev.app.data.repository.DeviceRepository;
import fxc.dev.app.domain.model.sony.SonyServiceClientContext;
import fxc.dev.app.domain.model.sony.tokeninterface.ControlPreferenceStore;

public final class ViewModelFactories
		implements entry.ViewModelFactoriesEntry, dagger.hilt.internal.GeneratedComponent {
	/**
	 * Field names don't tell which view model a provider makes; only the id passed in the
	 * constructor does.
	 */
	public final SwitchingProvider a7gProvider;
	public final SwitchingProvider baseViewModelProvider;
	public final SwitchingProvider c7eProvider;
	public final SwitchingProvider connectDeviceProvider;
	public final SwitchingProvider e7bProvider;
	public final SwitchingProvider f7dProvider;
	public final SwitchingProvider guideActivityProvider;
	public final SwitchingProvider guideCastMirroringProvider;
	public final SwitchingProvider languageVmProvider;
	public final SwitchingProvider localCastMediaProvider;
	public final SwitchingProvider localCastVmProvider;
	public final SwitchingProvider m7bProvider;
	/**
	 * Read by SwitchingProvider and by createDeviceRepository to reach the singleton providers.
	 */
	public final SingletonComponent singletonCImpl;
	public final SwitchingProvider subscriptionProvider;
	public final SwitchingProvider w7bProvider;
	public final SwitchingProvider scanDeviceProvider;
	public final SwitchingProvider mediaProvider;
	public final SwitchingProvider historyProvider;
	public final SwitchingProvider remoteVmProvider;

	/**
	 * Makes one provider object per field, with ids 0 to 16. Each get builds a new view model, so
	 * these fields hold no instances.
	 */
	public ViewModelFactories(SingletonComponent singletonComponent,
			ActivityRetainedComponent activityRetainedComponent) {
		this.singletonCImpl = singletonComponent;
		// Passing this before the later fields are assigned works because SwitchingProvider's
		// constructor only stores the reference. The fields are read only when get runs.
		this.baseViewModelProvider = new SwitchingProvider(singletonComponent,
				this, 0);
		this.connectDeviceProvider = new SwitchingProvider(singletonComponent,
				this, 1);
		this.guideCastMirroringProvider = new SwitchingProvider(
				singletonComponent, this, 2);
		this.guideActivityProvider = new SwitchingProvider(singletonComponent,
				this, 3);
		this.w7bProvider = new SwitchingProvider(singletonComponent, this, 4);
		this.languageVmProvider = new SwitchingProvider(singletonComponent,
				this, 5);
		this.localCastVmProvider = new SwitchingProvider(singletonComponent,
				this, 6);
		this.c7eProvider = new SwitchingProvider(singletonComponent, this, 7);
		this.localCastMediaProvider = new SwitchingProvider(singletonComponent,
				this, 8);
		this.historyProvider = new SwitchingProvider(singletonComponent, this,
				9);
		this.f7dProvider = new SwitchingProvider(singletonComponent, this, 9);
		this.mediaProvider = new SwitchingProvider(singletonComponent, this, 10);
		this.a7gProvider = new SwitchingProvider(singletonComponent, this, 10);
		this.remoteVmProvider = new SwitchingProvider(singletonComponent, this,
				11);
		this.e7bProvider = new SwitchingProvider(singletonComponent, this, 12);
		this.scanDeviceProvider = new SwitchingProvider(singletonComponent,
				this, 13);
		this.m7bProvider = new SwitchingProvider(singletonComponent, this, 15);
		this.subscriptionProvider = new SwitchingProvider(singletonComponent,
				this, 16);
	}

	/**
	 * Builds a new DeviceRepository on every call. Its three arguments come from memoized
	 * singleton providers, so the repositories made for ConnectDeviceVM and RemoteVM share the
	 * same service, preference store and client context.
	 */
	public static DeviceRepository createDeviceRepository(
			ViewModelFactories viewModelFactories) {
		SingletonComponent singletonComponent = viewModelFactories.singletonCImpl;
		// Each cast throws ClassCastException if its provider yields another type.
		return new DeviceRepository(
				(api.LocalApiService) singletonComponent.baseViewModelProvider
						.get(),
				(ControlPreferenceStore) singletonComponent.v7eProvider.get(),
				(SonyServiceClientContext) singletonComponent.v7cProvider.get());
	}

	/**
	 * The view models Hilt's factory builds, under the same class names as the keys in
	 * ViewModelComponent.getHiltInternalFactoryFactory.
	 */
	@Override
	public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
		// Sixteen entries follow, matching the expected size. buildOrThrow throws
		// IllegalArgumentException if a key is repeated.
		ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(16);
		builder.put("fxc.dev.app.ui.base.BaseViewModel", this.baseViewModelProvider);
		builder.put("fxc.dev.app.ui.connectdevice.ConnectDeviceVM", this.connectDeviceProvider);
		builder.put("guides.GuideCastMirroringViewModel", this.guideCastMirroringProvider);
		builder.put("guides.GuideActivityViewModel", this.guideActivityProvider);
		// The value is chosen by id, not by field name: w7bProvider has id 4, which
		// SwitchingProvider builds as IntroductionViewModel.
		builder.put("introduction.IntroductionViewModel", this.w7bProvider);
		builder.put("fxc.dev.app.ui.language.LanguageVM", this.languageVmProvider);
		builder.put("fxc.dev.app.ui.localcast.LocalCastVM", this.localCastVmProvider);
		// c7eProvider has id 7, which gives MainViewModel.
		builder.put("viewmodel.MainViewModel", this.c7eProvider);
		builder.put("fxc.dev.app.ui.localcast.media.MediaViewModel", this.localCastMediaProvider);
		builder.put("app.ui.search.HistoryViewModel", this.historyProvider);
		builder.put("app.ui.media.MediaViewModel", this.mediaProvider);
		builder.put("fxc.dev.app.ui.remotetv.RemoteVM", this.remoteVmProvider);
		builder.put("app.livedata.NotificationViewModel", this.e7bProvider);
		builder.put("fxc.dev.app.ui.scandevice.ScanDeviceVM", this.scanDeviceProvider);
		// m7bProvider has id 15, which gives SplashVM.
		builder.put("viewmodel.SplashVM", this.m7bProvider);
		builder.put("fxc.dev.app.ui.subscription.SubscriptionVM", this.subscriptionProvider);
		// LazyClassKeyMap matches lookups by Class against these string keys by name, so the
		// view-model classes aren't loaded just to build the map.
		return LazyClassKeyMap.of(builder.buildOrThrow());
	}

	/** No view model here takes assisted arguments. */
	@Override
	public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
		return ImmutableMap.of();
	}
}
