// Stand-in for MediaRouter's MediaRouteDescriptor (renamed routing.RouteDescriptor).
package routing;

public class RouteDescriptor {
    public final String id;

    public RouteDescriptor(String id) {
        this.id = id;
    }

    public String descriptorId() {
        return id;
    }
}
