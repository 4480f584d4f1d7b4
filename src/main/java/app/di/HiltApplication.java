/*
 * Base Application that creates the app component lazily through its manager. On the first
 * onCreate it fetches that component as the entry point before normal startup.
 */
package app.di;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import app.delegate.TypedDelegate;
import fxc.dev.app.MainApplication;

public abstract class HiltApplication
		extends Application
		implements component.GeneratedApplication {
	public final ApplicationComponentManager componentManager = new ApplicationComponentManager(
			new TypedDelegate(this, 24));
	public boolean injected = false;

	@Override
	public final Object generatedComponent() {
		return this.componentManager.generatedComponent();
	}

	@Override
	public void onCreate() {
		// The flag limits this to one run. The casts throw ClassCastException on a mismatched
		// type, and getClass throws NullPointerException on a null component.
		if (!this.injected) {
			this.injected = true;
			ApplicationEntryPoint entryPoint = (ApplicationEntryPoint) this.componentManager
					.generatedComponent();
			MainApplication application = (MainApplication) this;
			entryPoint.getClass();
		}
		super.onCreate();
	}
}
