// Stand-in for the GMS measurement core (zzhy) as the merged code reaches its log.
package measurement;

import android.content.Context;

public class MeasurementCore {
    private static MeasurementCore instance;
    public final MeasurementLog log = new MeasurementLog();
    public Context context;

    public static synchronized MeasurementCore getInstance(Context context, Object params, Long id) {
        if (instance == null) instance = new MeasurementCore();
        if (instance.context == null && context != null) instance.context = context.getApplicationContext();
        return instance;
    }

    public static void checkInitialized(Object component) {
        if (component == null) throw new IllegalStateException("Component not created");
    }
}
