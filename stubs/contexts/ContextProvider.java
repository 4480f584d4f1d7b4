// Stand-in for Play Core's context provider (renamed contexts.ContextProvider).
package contexts;

import android.content.Context;

public class ContextProvider {
    public Context context;
}
