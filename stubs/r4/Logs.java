// Part of the measurement SDK stand-ins (r4): the SDK's logger, one line per level (R8 field names).
package r4;

import android.util.Log;

public class Logs {
    public final LogLine i = new LogLine(Log.ERROR);
    public final LogLine j = new LogLine(Log.ERROR);
    public final LogLine k = new LogLine(Log.ERROR);
    public final LogLine l = new LogLine(Log.WARN);
    public final LogLine m = new LogLine(Log.WARN);
    public final LogLine n = new LogLine(Log.WARN);
    public final LogLine o = new LogLine(Log.INFO);
    public final LogLine p = new LogLine(Log.DEBUG);
    public final LogLine q = new LogLine(Log.VERBOSE);
}
