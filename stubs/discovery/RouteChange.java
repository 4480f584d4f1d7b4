// Stand-in for WhisperLink's route-change record (renamed discovery.RouteChange).
package discovery;

import java.util.List;

public class RouteChange {
    public Object record;
    public List<String> routes;

    public static void addRoute(RouteChange change, String transport) {
        throw new UnsupportedOperationException("The WhisperLink platform is not in this build");
    }
}
