// Part of the measurement SDK stand-ins (r4): user properties and events the SDK was handed, kept in
// order; q0 counts uploads asked for. There is no measurement backend.
package r4;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;

public class Events {
    public final List<Object[]> properties = new ArrayList<>();
    public final List<Object[]> events = new ArrayList<>();
    public int uploads;

    public void s0(String origin, long timeMillis, Object value, String name) {
        properties.add(new Object[] {origin, timeMillis, value, name});
    }

    public void o0(long timeMillis, Bundle params, String origin, String name) {
        events.add(new Object[] {timeMillis, params, origin, name});
    }

    public void q0() { uploads++; }
}
