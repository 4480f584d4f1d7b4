// Stand-in for GMS measurement's event builder (renamed measurement.EventFactory) as app.lifecycle.DispatchTask
// calls it: an event parcel of the given name.
package measurement;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzbf;

public class EventFactory {
    public zzbf createEvent(String name, Bundle params, String origin, long timestamp, boolean checkParams) {
        return new zzbf(name);
    }
}
