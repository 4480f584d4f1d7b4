package app.di;

import fxc.dev.app.data.repository.DeviceRepository;
import fxc.dev.app.domain.model.sony.SonyServiceClientContext;
import fxc.dev.app.domain.model.sony.tokeninterface.ControlPreferenceStore;

public final class ViewModelFactories
		implements entry.ViewModelFactoriesEntry, component.GeneratedComponent {
	public final SwitchingProvider a7gProvider;
	public final SwitchingProvider baseViewModelProvider;
	public final SwitchingProvider c7eProvider;
	public final SwitchingProvider connectDeviceProvider;
	public final SwitchingProvider e7bProvider;
	public final SwitchingProvider f7dProvider;
	public final SwitchingProvider guideActivityProvider;
	public final SwitchingProvider guideCastMirroringProvider;
	public final SwitchingProvider l7gProvider;
	public final SwitchingProvider languageVmProvider;
	public final SwitchingProvider localCastMediaProvider;
	public final SwitchingProvider localCastVmProvider;
	public final SwitchingProvider m7bProvider;
	public final SingletonComponent singletonCImpl;
	public final SwitchingProvider subscriptionProvider;
	public final SwitchingProvider w7bProvider;
	public final SwitchingProvider scanDeviceProvider;
	public final SwitchingProvider mediaProvider;
	public final SwitchingProvider historyProvider;
	public final SwitchingProvider remoteVmProvider;
	public final SwitchingProvider provider;

	/**
	 * Makes one provider object per field, with ids 0 to 17. Each get builds a new view model, so
	 * these fields hold no instances.
	 */
	public ViewModelFactories(SingletonComponent singletonComponent,
			ActivityRetainedComponent activityRetainedComponent) {
		// This is assigned before any provider is made, because cases 1 and 11 of
		// SwitchingProvider.get read singletonCImpl back through this object.
		this.singletonCImpl = singletonComponent;
		// Passing this from the constructor works because SwitchingProvider's constructor only
		// stores it and builds nothing until get.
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
		this.l7gProvider = new SwitchingProvider(singletonComponent, this, 14);
		this.m7bProvider = new SwitchingProvider(singletonComponent, this, 15);
		this.subscriptionProvider = new SwitchingProvider(singletonComponent,
				this, 16);
		this.provider = new SwitchingProvider(singletonComponent, this, 17);
	}

	/**
	 * Builds a new DeviceRepository on every call from three singleton component providers. It is
	 * static so SwitchingProvider can pass in the factories instance it holds.
	 */
	public static DeviceRepository createDeviceRepository(
			ViewModelFactories viewModelFactories) {
		// The repository's parts come from whichever singleton component built these factories.
		SingletonComponent singletonComponent = viewModelFactories.singletonCImpl;
		return new DeviceRepository(
				(api.LocalApiService) singletonComponent.baseViewModelProvider
						.get(),
				(ControlPreferenceStore) singletonComponent.v7eProvider.get(),
				(SonyServiceClientContext) singletonComponent.v7cProvider.get());
	}
}
