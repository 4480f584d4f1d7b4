package app.di;

import api.ApiClient;
import cast.CastManager;
import app.delegate.ListenerAdapter;
import fxc.dev.app.data.repository.DiscoveryRepository;
import fxc.dev.app.ui.base.BaseViewModel;
import fxc.dev.app.ui.language.LanguageVM;
import fxc.dev.app.ui.subscription.SubscriptionVM;
import media.history.MediaHistoryStore;
import providers.Provider;

public final class SwitchingProvider implements Provider {
	public final int id;
	public final SingletonComponent singletonCImpl;
	public final ViewModelFactories viewModelCImpl;

	/**
	 * Only cases 1 and 11 read viewModelFactories. The other cases use the singleton component
	 * alone.
	 */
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
		// Cases follow the key order in ViewModelComponent.hiltViewModelMap: 0 is BaseViewModel, 5
		// is LanguageVM and 16 is SubscriptionVM. Any other id throws AssertionError.
		switch (this.id) {
			case 0 :
				return new BaseViewModel();
			case 1 :
				// Cases 1 and 11 each get a fresh DeviceRepository and ListenerAdapter. Their
				// other arguments come from singleton component providers.
				return new fxc.dev.app.ui.connectdevice.b_2(
						ViewModelFactories
								.createDeviceRepository(viewModelFactories),
						new ListenerAdapter(
								(ApiClient) viewModelFactories.singletonCImpl.w7bProvider
										.get()));
			case 2 :
				return new v7.c_2();
			case 3 :
				return new v7.e_2();
			case 4 :
				return new w7.b_2();
			case 5 :
				return new LanguageVM();
			case 6 :
				return new y7.c_2(
						(MediaHistoryStore) singletonComponent.languageVmProvider.get());
			case 7 :
				return new C7.e_2();
			case 8 :
				return new fxc.dev.app.ui.localcast.media.c_2(
						(MediaHistoryStore) singletonComponent.languageVmProvider.get(),
						(CastManager) singletonComponent.y7cProvider.get(),
						(DiscoveryRepository) singletonComponent.a7gProvider.get());
			case 9 :
				return new F7.d_2(
						(MediaHistoryStore) singletonComponent.languageVmProvider.get());
			case 10 :
				return new A7.g(
						(MediaHistoryStore) singletonComponent.languageVmProvider.get());
			case 11 :
				return new fxc.dev.app.ui.remotetv.b_2(
						ViewModelFactories
								.createDeviceRepository(viewModelFactories),
						new ListenerAdapter(
								(ApiClient) viewModelFactories.singletonCImpl.w7bProvider
										.get()));
			case 12 :
				return new E7.b_2();
			case 13 :
				return new fxc.dev.app.ui.scandevice.b_2(
						(DiscoveryRepository) singletonComponent.a7gProvider.get());
			case 14 :
				return new L7.g();
			case 15 :
				return new M7.b_2();
			case 16 :
				return new SubscriptionVM();
			case 17 :
				return new Q7.c_2();
			default :
				throw new AssertionError(this.id);
		}
	}
}
