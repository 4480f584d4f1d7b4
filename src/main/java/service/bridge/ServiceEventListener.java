package service.bridge;

import javax.jmdns.ServiceEvent;

/**
 * Receives the jmdns service events that ServiceEventTask hands on, each on its own task.
 */
public interface ServiceEventListener {
    void onServiceAdded(ServiceEvent event);

    void onServiceRemoved(ServiceEvent event);
}
