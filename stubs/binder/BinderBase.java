// Stand-in for Google Play services' common Binder base of its AIDL stubs (an SDK internal that is not
// served): a Binder that is its own interface.
package binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class BinderBase extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
