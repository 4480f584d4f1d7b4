// Stand-in for Firebase components' Provider as R8 renamed it for TaskRunner kinds 28+ (providers.AppConfig).
package providers;

public interface AppConfig {
    Object get();
}
