// Stand-in for Crashlytics' default settings transform as R8 renamed it
// (measurement.DefaultSettingsTransform): the JSON is not read; the defaults expire after an hour.
package measurement;

import clock.TimeProvider;
import settings.Settings;
import settings.SettingsJsonTransform;

import org.json.JSONObject;

public final class DefaultSettingsTransform implements SettingsJsonTransform {
    static final long CACHE_SECONDS = 3600L;

    public DefaultSettingsTransform(int kind) {
    }

    @Override
    public Settings buildFromJson(TimeProvider time, JSONObject json) {
        return new Settings(json.optInt("settings_version", 0), time.getCurrentTimeMillis() + CACHE_SECONDS * 1000L);
    }
}
