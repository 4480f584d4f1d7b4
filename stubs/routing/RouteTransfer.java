// Stand-in for MediaRouter's PrepareTransferNotifier (renamed routing.RouteTransfer).
package routing;

import java.util.List;

public class RouteTransfer {
    public boolean finished;
    public boolean cancelled;
    public Controller controller;
    public final RouterState router;
    public final RouteEntry entry;

    public RouteTransfer(RouterState router, RouteEntry entry, RouteProvider previousProvider, int reason,
            RouteEntry previousRoute, List<?> members) {
        this.router = router;
        this.entry = entry;
    }

    /**
     * Only selects the entry; the library's notifier also unselects the previous route's
     * controller and notifies callbacks.
     */
    public void start() {
        router.selectedRoute = entry;
        finished = true;
    }

    public interface Controller {
        void unselect(int reason);

        void release();
    }
}
