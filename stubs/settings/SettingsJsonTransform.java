// Stand-in for Crashlytics' settings JSON transform as R8 renamed it (settings.SettingsJsonTransform).
package settings;

import clock.TimeProvider;

import org.json.JSONException;
import org.json.JSONObject;

public interface SettingsJsonTransform {
    Settings buildFromJson(TimeProvider time, JSONObject json) throws JSONException;
}
