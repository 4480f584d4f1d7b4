// Stand-in for the Pangle SDK's running-download registry (renamed download.DownloadRegistry); no download
// runs here, so the map stays empty.
package download;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class DownloadRegistry {
    public static final Map<String, DownloadTask> tasks = new ConcurrentHashMap<>();

    private DownloadRegistry() {
    }
}
