// Stand-in for Samsung SmartView's R8-renamed search notification (a5.a_2): kind 15 tells the added-service
// listener of the search held by a TypedDelegate, kind 16 the removed-service listener of a search.
package a5;

import app.delegate.TypedDelegate;
import app.network.callback.DeviceRegistry;

import com.samsung.multiscreen.b_2;

public class a_2 implements Runnable {
    public final Object owner;
    public final boolean flag;
    public final b_2 service;
    public final int kind;

    public a_2(Object owner, boolean flag, b_2 service, int kind) {
        this.owner = owner;
        this.flag = flag;
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 15) {
            DeviceRegistry registry = (DeviceRegistry) ((TypedDelegate) owner).target;
            if (registry.deviceAddedListener != null) registry.deviceAddedListener.onServiceAdded(service);
        } else {
            DeviceRegistry registry = (DeviceRegistry) owner;
            if (registry.deviceRemovedListener != null) registry.deviceRemovedListener.onServiceRemoved(service);
        }
    }
}
