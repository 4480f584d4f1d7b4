/*
 * Timer task whose work depends on kind, with target cast to a different type for each kind. Kind
 * 0 finishes a search on a whisperlink target while holding the lock on its f collection. Every
 * other kind sets a TaggedHolder's fifth field to TRUE and reports each non-null standby device to
 * its fourth delegate as an added service.
 */
package app.discovery;

import app.delegate.TypedDelegate;
import app.holder.TaggedHolder;
import connection.AppUtils;

import java.util.ArrayList;
import java.util.TimerTask;

import org.apache.thrift.TException;

public final class DiscoveryTask extends TimerTask {
    public final int kind;
    public final Object target;

    public DiscoveryTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The empty check, the copy handed to c.A and the clear in the failure path all
                // run under f's lock, so they see one state of f.
                synchronized (((com.amazon.whisperlink.internal.b_2) this.target).f) {
                    try {
                        AppUtils.debug("EndpointDiscoveryService", String.format("Complete search for: %s", ((com.amazon.whisperlink.internal.b_2) this.target).f), null);
                        if (((com.amazon.whisperlink.internal.b_2) this.target).f.isEmpty()) {
                            ((com.amazon.whisperlink.internal.b_2) this.target).a(null);
                        } else {
                            ((com.amazon.whisperlink.internal.b_2) this.target).c.A(new ArrayList<>(((com.amazon.whisperlink.internal.b_2) this.target).f));
                        }
                    } catch (TException e) {
                        // f is cleared before a(null), so a failed call ends the same way as an
                        // empty search.
                        AppUtils.error("EndpointDiscoveryService", "Exception in canceling searches", e);
                        ((com.amazon.whisperlink.internal.b_2) this.target).f.clear();
                        ((com.amazon.whisperlink.internal.b_2) this.target).a(null);
                    }
                }
                return;
        }
        // Any kind other than 0 reaches this point, so target must be a TaggedHolder here.
        Boolean bool = Boolean.TRUE;
        TaggedHolder taggedHolder = (TaggedHolder) this.target;
        taggedHolder.fifth = bool;
        ArrayList devices = TaggedHolder.listStandbyDevices(taggedHolder);
        for (int i = 0; i < devices.size(); i++) {
            com.samsung.multiscreen.b_2 service = (com.samsung.multiscreen.b_2) devices.get(i);
            if (service != null) {
                ((TypedDelegate) taggedHolder.fourth).onServiceAdded(service);
            }
        }
    }
}
