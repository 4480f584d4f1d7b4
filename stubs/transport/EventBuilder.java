// Stand-in for Firebase datatransport's EventInternal.Builder (transport-runtime internals, renamed).
package transport;

import java.util.Map;

/**
 * build throws here; datatransport's builds an event.
 */
public class EventBuilder {
    public Map<String, String> autoMetadata;
    public long eventMillis;
    public long uptimeMillis;
    public String transportName;
    public EncodedPayload payload;
    public Integer code;
    public Integer productId;

    public Object build() {
        throw new UnsupportedOperationException("Firebase datatransport is not in this build");
    }
}
