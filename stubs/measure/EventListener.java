// Stand-in for GMS measurement's event listener interface (renamed measure.EventListener): told of each
// event the measurement service logs.
package measure;

import android.os.Bundle;

public interface EventListener {
    void onEvent(long timestampMillis, Bundle params, String origin, String eventName);
}
