/*
 * Declares two int version lookups per module name; only the remote one takes a flag.
 */
package alvorio;

import android.content.Context;

public interface RemoteModuleFactory {
    int getLocalVersion(Context context, String moduleName);

    int getRemoteVersion(Context context, String moduleName, boolean clientSide);
}
