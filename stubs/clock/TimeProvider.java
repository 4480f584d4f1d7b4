// Stand-in for Crashlytics' current-time provider as R8 renamed it (clock.TimeProvider).
package clock;

public interface TimeProvider {
    long getCurrentTimeMillis();
}
