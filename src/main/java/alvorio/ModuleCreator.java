/*
 * Declares one method turning a context, library name and RemoteModuleFactory into a
 * SelectionResult.
 */
package alvorio;

import android.content.Context;

import modules.SelectionResult;

public interface ModuleCreator {
    public abstract SelectionResult createModule(Context context, String remoteLibraryName, RemoteModuleFactory remoteModuleFactory);
}
