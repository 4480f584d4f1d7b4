// Stand-in for MediaRouter's GlobalMediaRouter state (renamed routing.RouterState).
package routing;

public class RouterState {
    public RouteProvider pendingProvider;
    public RouteEntry pendingRoute;
    public RouteProvider selectedProvider;
    public RouteEntry selectedRoute;
    public RouteTransfer transfer;

    /**
     * Gives routeId as is; the library prefixes the provider's component name.
     */
    public String uniqueRouteId(ProviderInfo provider, String routeId) {
        return routeId;
    }

    public void refreshRoute(RouteEntry route, RouteDescriptor descriptor) {
        route.applyDescriptor(descriptor);
    }
}
