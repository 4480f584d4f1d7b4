// Stand-in for Firebase components' OptionalProvider as R8 renamed it (components.ProviderHolder): the
// provider once set, and the handler waiting for it.
package components;

import providers.AppConfig;
import providers.ProviderHandler;

public class ProviderHolder {
    public static final AppConfig EMPTY = () -> null;

    public volatile AppConfig provider = EMPTY;
    public ProviderHandler handler;
}
