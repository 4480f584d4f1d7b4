// Stand-in for GMS measurement's event logger as R8 renamed it (measurement.EventRecorder): keeps each
// logged event (origin, name, parameters).
package measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class EventRecorder {
    public final List<Object[]> events = new ArrayList<>();

    public synchronized void logEvent(String origin, String name, Bundle params, boolean foreground, boolean fromUser,
            long timestampMillis) {
        events.add(new Object[] {origin, name, params, timestampMillis});
    }
}
