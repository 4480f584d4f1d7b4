/*
 * Exposes the version code read from AppConfig through one shared instance.
 */
package app.version;

import config.AppConfig;

public final class AppVersion {
    public static final AppVersion INSTANCE = new AppVersion();

    public final int getVersion() {
        return AppConfig.getVersionCode();
    }
}
