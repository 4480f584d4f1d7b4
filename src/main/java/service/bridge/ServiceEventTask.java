/*
 * Delivers one jmDNS service event to a listener on whatever thread runs the task. Kind 0 reports
 * the service as added, and every other kind reports it as removed.
 */
package service.bridge;

import javax.jmdns.ServiceEvent;

public final class ServiceEventTask implements Runnable {
    public final int kind;
    public final ServiceEvent event;
    public final ServiceEventListener listener;

    public ServiceEventTask(ServiceEventListener listener, ServiceEvent event, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.event = event;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                this.listener.onServiceRemoved(this.event);
                break;
            }
            case 0: {
                this.listener.onServiceAdded(this.event);
            }
        }
    }
}
