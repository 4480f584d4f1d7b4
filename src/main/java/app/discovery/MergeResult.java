/*
 * Records the outcome of merging a device's state: the resulting DeviceServices, whether the
 * device changed, and optional collections of changed route names and of found, lost and changed
 * services, with a toString for logging.
 */
package app.discovery;

import com.amazon.whisperlink.service.Description;
import com.amazon.whisperlink.service.DeviceServices;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
* Represents the difference between two device objects
*/
public final class MergeResult {
public DeviceServices services;
public boolean deviceChanged;
/**
 * These stay null until first filled, and readers treat null as empty, as toString does.
 */
public ArrayList<String> routesChanged = null;
public HashMap servicesFound = null;
public HashMap servicesLost = null;
public HashMap servicesChanged = null;

public static void addRouteChange(MergeResult result, String routeName) {
// Creates the list on first use, so a result with no route changes keeps null.
if (result.routesChanged == null) {
result.routesChanged = new ArrayList<>();
}
result.routesChanged.add(routeName);
}

@Override
public String toString() {
StringBuffer sb = new StringBuffer("MergeResult");
sb.append(" uuid="); sb.append(this.services.b.c);
sb.append(" acct="); sb.append(this.services.b.h);
sb.append(" deviceChanged="); sb.append(this.deviceChanged);
sb.append(" routesChanged="); sb.append(this.routesChanged == null ? Collections.emptyList() : this.routesChanged);
sb.append(" svcFound="); sb.append((this.servicesFound == null ? Collections.emptyMap() : this.servicesFound).keySet());
sb.append(" svcLost="); sb.append((this.servicesLost == null ? Collections.emptyMap() : this.servicesLost).keySet());
// When the found map and the service list are the same size, the list prints as <same_as_found>
// instead of the ids; only the sizes are compared.
sb.append(" svcs=["); if ((this.servicesFound == null ? Collections.emptyMap() : this.servicesFound).size() == this.services.c.size()) { sb.append("<same_as_found>]"); } else {
for (Description d : (List<Description>) this.services.c) {
sb.append(d.b); sb.append(" ");
}
sb.append("]");
}
sb.append(" svcChanged="); sb.append((this.servicesChanged == null ? Collections.emptyMap() : this.servicesChanged).keySet());
return sb.toString();
}
}
