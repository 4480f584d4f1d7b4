// Stand-in for profileinstaller's HandlerCompat as R8 renamed it (profile.HandlerCompat): an async handler.
package profile;

import android.os.Handler;
import android.os.Looper;

public final class HandlerCompat {
    public static Handler create(Looper looper) {
        return Handler.createAsync(looper);
    }
}
