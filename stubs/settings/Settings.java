// Stand-in for Crashlytics' settings as R8 renamed them (settings.Settings): the settings version and
// when they expire.
package settings;

public final class Settings {
    public final int settingsVersion;
    public final long expiresAtMillis;

    public Settings(int settingsVersion, long expiresAtMillis) {
        this.settingsVersion = settingsVersion;
        this.expiresAtMillis = expiresAtMillis;
    }
}
