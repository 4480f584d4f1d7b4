// Stand-in for WhisperLink's route-change record (renamed discovery.RouteChange): a device record and the
// routes that changed on it.
package discovery;

import java.util.ArrayList;
import java.util.List;

public class RouteChange {
    public Object record;
    public List<String> routes;

    public static void addRoute(RouteChange change, String transport) {
        if (change.routes == null) {
            change.routes = new ArrayList<>();
        }
        change.routes.add(transport);
    }
}
