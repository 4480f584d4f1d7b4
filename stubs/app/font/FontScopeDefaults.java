// Stand-in for Compose's font loading scope defaults (renamed app.font.FontScopeDefaults).
package app.font;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class FontScopeDefaults {
    public static final CoroutineContext handler = EmptyCoroutineContext.INSTANCE;
}
