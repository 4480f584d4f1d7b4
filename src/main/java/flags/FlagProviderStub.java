/*
 * Binder base for FlagProvider. asInterface returns null for a null binder, the local object when
 * it already is a FlagProvider, and a proxy otherwise.
 */
package flags;

import android.os.IBinder;
import android.os.IInterface;

import binder.BinderBase;

public abstract class FlagProviderStub extends BinderBase implements FlagProvider {

	public static FlagProvider asInterface(IBinder iBinder) {
		if (iBinder == null) {
			return null;
		}
		IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.flags.IFlagProvider");
		if (queryLocalInterface instanceof FlagProvider) {
			return (FlagProvider) queryLocalInterface;
		}
		return new FlagProviderProxy(iBinder);
	}
}
