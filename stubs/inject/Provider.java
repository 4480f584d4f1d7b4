// Stand-in for Play Core's internal provider of the app-update manager (renamed inject.Provider).
package inject;

public interface Provider {
    Object getAppUpdateManager();
}
