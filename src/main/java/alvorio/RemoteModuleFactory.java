package alvorio;

import android.content.Context;

/**
 * Both calls name the module and return int results.
 */
public interface RemoteModuleFactory {
    int getModuleVersion(Context context, String moduleName);

    int loadModule(Context context, String moduleName, boolean clientSide);
}
