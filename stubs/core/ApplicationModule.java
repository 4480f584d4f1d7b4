// Stand-in for an R8-renamed SDK module built from the app's context (core.ApplicationModule).
package core;

import android.content.Context;

public final class ApplicationModule {
    public final Context context;

    public ApplicationModule(Context context) {
        this.context = context;
    }
}
