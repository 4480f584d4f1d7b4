// Stand-in for Firebase Crashlytics' MetaDataStore (renamed metadata.MetadataStore): no Crashlytics here,
// so there is no session file to write the keys to.
package metadata;

import java.util.Map;

public class MetadataStore {
    public void writeKeys(String sessionId, Map<String, String> keys, boolean isInternal) {
    }
}
