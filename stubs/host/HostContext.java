// Stand-in for Play Core's context holder (renamed host.HostContext).
package host;

import android.content.Context;

public class HostContext {
    public Context context;
}
