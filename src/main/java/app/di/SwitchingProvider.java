/*
 * A single Provider class whose id picks which view model get constructs. Every call builds a new
 * view model. Shared dependencies come from the singleton component's memoized providers, and ids
 * 1 and 11 also get a DeviceRepository assembled by ViewModelFactories.
 */
package app.di;

import api.RouterApiService;
import cache.DeviceCache;
import app.delegate.TypedDelegate;
import app.livedata.NotificationViewModel;
import app.ui.search.HistoryViewModel;
import dagger.internal.Provider;
import fxc.dev.app.data.repository.NetworkRepositoryImpl;
import fxc.dev.app.ui.base.BaseViewModel;
import fxc.dev.app.ui.connectdevice.ConnectDeviceVM;
import fxc.dev.app.ui.language.LanguageVM;
import fxc.dev.app.ui.localcast.LocalCastVM;
import fxc.dev.app.ui.remotetv.RemoteVM;
import fxc.dev.app.ui.scandevice.ScanDeviceVM;
import fxc.dev.app.ui.subscription.SubscriptionVM;
import guides.GuideActivityViewModel;
import guides.GuideCastMirroringViewModel;
import introduction.IntroductionViewModel;
import media.history.MediaHistoryStore;
import viewmodel.MainViewModel;
import viewmodel.SplashVM;

public final class SwitchingProvider implements Provider {
	/**
	 * Fixed at construction; ViewModelFactories passes ids 0 to 16 except 14.
	 */
	public final int id;
	public final SingletonComponent singletonCImpl;
	public final ViewModelFactories viewModelCImpl;

	public SwitchingProvider(SingletonComponent singletonComponent,
			ViewModelFactories viewModelFactories, int i) {
		this.singletonCImpl = singletonComponent;
		this.viewModelCImpl = viewModelFactories;
		this.id = i;
	}

	@Override
	public final Object get() {
		ViewModelFactories viewModelFactories = this.viewModelCImpl;
		SingletonComponent singletonComponent = this.singletonCImpl;
		// Cases follow the key order in ViewModelComponent.getHiltInternalFactoryFactory: 0 is
		// BaseViewModel, 5 is LanguageVM and 16 is SubscriptionVM. Any other id throws
		// AssertionError.
		switch (this.id) {
			case 0 :
				return new BaseViewModel();
			case 1 :
				// Cases 1 and 11 each get a fresh DeviceRepository and TypedDelegate. Their
				// other arguments come from singleton component providers.
				return new ConnectDeviceVM(
						ViewModelFactories
								.createDeviceRepository(viewModelFactories),
						new TypedDelegate(
								(RouterApiService) viewModelFactories.singletonCImpl.w7bProvider
										.get()));
			case 2 :
				return new GuideCastMirroringViewModel();
			case 3 :
				return new GuideActivityViewModel();
			case 4 :
				return new IntroductionViewModel();
			case 5 :
				return new LanguageVM();
			case 6 :
				// languageVmProvider is wrapped in DoubleCheck, so ids 6, 8, 9 and 10 all receive
				// the same MediaHistoryStore.
				return new LocalCastVM(
						(MediaHistoryStore) singletonComponent.languageVmProvider.get());
			case 7 :
				return new MainViewModel();
			case 8 :
				// Two classes are named MediaViewModel, so both are written fully qualified.
				// Unlike id 10, this one also takes the shared DeviceCache and
				// NetworkRepositoryImpl.
				return new fxc.dev.app.ui.localcast.media.MediaViewModel(
						(MediaHistoryStore) singletonComponent.languageVmProvider.get(),
						(DeviceCache) singletonComponent.y7cProvider.get(),
						(NetworkRepositoryImpl) singletonComponent.a7gProvider.get());
			case 9 :
				return new HistoryViewModel(
						(MediaHistoryStore) singletonComponent.languageVmProvider.get());
			case 10 :
				return new app.ui.media.MediaViewModel(
						(MediaHistoryStore) singletonComponent.languageVmProvider.get());
			case 11 :
				return new RemoteVM(
						ViewModelFactories
								.createDeviceRepository(viewModelFactories),
						new TypedDelegate(
								(RouterApiService) viewModelFactories.singletonCImpl.w7bProvider
										.get()));
			case 12 :
				return new NotificationViewModel();
			case 13 :
				// Gets the same NetworkRepositoryImpl instance that id 8 uses.
				return new ScanDeviceVM(
						(NetworkRepositoryImpl) singletonComponent.a7gProvider.get());
			case 15 :
				return new SplashVM();
			case 16 :
				return new SubscriptionVM();
			default :
				throw new AssertionError(this.id);
		}
	}
}
