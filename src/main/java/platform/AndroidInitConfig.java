/*
 * Carries the Android Context that the platform is set up with.
 */
package platform;

import android.content.Context;

public final class AndroidInitConfig extends InitConfig {
    public final Context context;

    public AndroidInitConfig(Context context) {
        this.context = context;
    }
}
