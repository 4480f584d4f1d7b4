// Stand-in for Firebase components' Deferred.DeferredHandler as R8 renamed it (providers.ProviderHandler).
package providers;

public interface ProviderHandler {
    void provide(AppConfig provider);
}
