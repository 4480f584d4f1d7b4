/*
 * Wraps a binder from another process as a FlagProvider; asBinder returns that binder unchanged.
 */
package flags;

import android.os.IBinder;
import android.os.IInterface;

public final class FlagProviderProxy implements FlagProvider, IInterface {
	public final IBinder binder;

	public FlagProviderProxy(IBinder binder) {
		this.binder = binder;
	}

	@Override
	public final IBinder asBinder() {
		return this.binder;
	}
}
