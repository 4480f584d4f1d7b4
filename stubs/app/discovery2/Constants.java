// Stand-in for an SDK's logging switch that R8 merged into app.discovery2.AppUtils (isLoggingEnabled).
package app.discovery2;

public final class Constants {
    public static boolean isLoggingEnabled;

    private Constants() {
    }
}
