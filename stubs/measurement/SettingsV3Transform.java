// Stand-in for Crashlytics' version-3 settings transform as R8 renamed it
// (measurement.SettingsV3Transform): the settings expire after the JSON's cache duration, in seconds.
package measurement;

import clock.TimeProvider;
import settings.Settings;
import settings.SettingsJsonTransform;

import org.json.JSONObject;

public final class SettingsV3Transform implements SettingsJsonTransform {
    public SettingsV3Transform(int kind) {
    }

    @Override
    public Settings buildFromJson(TimeProvider time, JSONObject json) {
        long cacheSeconds = json.optLong("cache_duration", DefaultSettingsTransform.CACHE_SECONDS);
        return new Settings(3, time.getCurrentTimeMillis() + cacheSeconds * 1000L);
    }
}
