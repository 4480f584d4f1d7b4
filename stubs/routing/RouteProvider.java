// Stand-in for MediaRouter's MediaRouteProvider (renamed routing.RouteProvider).
package routing;

public class RouteProvider {
}
