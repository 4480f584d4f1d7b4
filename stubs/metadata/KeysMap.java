// Stand-in for Firebase Crashlytics' UserMetadata key map (renamed metadata.KeysMap): custom keys kept for
// the crash report.
package metadata;

import java.util.HashMap;
import java.util.Map;

public class KeysMap {
    public final Map<String, String> keys = new HashMap<>();
}
