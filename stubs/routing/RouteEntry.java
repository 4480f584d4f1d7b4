// Stand-in for MediaRouter's RouteInfo (renamed routing.RouteEntry).
package routing;

import java.util.ArrayList;
import java.util.List;

public class RouteEntry {
    public final ProviderInfo provider;
    public final String descriptorId;
    public final String uniqueId;
    public RouteDescriptor descriptor;
    public final List<Object> members = new ArrayList<>();

    public RouteEntry(ProviderInfo provider, String descriptorId, String uniqueId) {
        this.provider = provider;
        this.descriptorId = descriptorId;
        this.uniqueId = uniqueId;
    }

    public void applyDescriptor(RouteDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    public void applyMembers(List<?> list) {
        members.clear();
        members.addAll(list);
    }
}
