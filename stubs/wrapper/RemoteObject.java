// Stand-in for a GMS remote interface handed back over a binder (renamed wrapper.RemoteObject).
package wrapper;

import android.os.IBinder;
import android.os.IInterface;

public final class RemoteObject implements IInterface {
    private final IBinder binder;

    public RemoteObject(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
