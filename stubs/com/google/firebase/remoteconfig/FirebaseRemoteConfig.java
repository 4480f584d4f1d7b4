// Stand-in for Firebase Remote Config (not served here). The backend's template is the map given to
// serve() (empty unless a run or test serves values); fetch takes it, activate makes it the active
// config, and every key reads its active value, else the app's registered default.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class FirebaseRemoteConfig {
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);
    private static final Map<String, Object> served = new HashMap<>();
    private static FirebaseRemoteConfig instance;
    private final Map<String, Object> defaults = new HashMap<>();
    private final Map<String, Object> fetched = new HashMap<>();
    private final Map<String, Object> active = new HashMap<>();
    private FirebaseRemoteConfigSettings settings;
    // Firebase's own parameter reader over the active values and the defaults (app.config.RemoteFlag reads it).
    private final configstore.ParameterHandler parameterHandler = new configstore.ParameterHandler(
            new configstore.ConfigCache(this::activeValues), new configstore.ConfigCache(this::defaultValues));

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    /** What the stand-in backend serves from now on. */
    public static void serve(Map<String, Object> values) {
        synchronized (served) {
            served.clear();
            served.putAll(values);
        }
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        this.defaults.clear();
        this.defaults.putAll(defaults);
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> fetch() {
        fetched.clear();
        synchronized (served) {
            fetched.putAll(served);
        }
        return Tasks.forResult(null);
    }

    /** True when the fetched config differed from the active one. */
    public synchronized Task<Boolean> activate() {
        boolean changed = !fetched.equals(active);
        active.clear();
        active.putAll(fetched);
        return Tasks.forResult(changed);
    }

    private synchronized Map<String, Object> activeValues() { return new HashMap<>(active); }

    private synchronized Map<String, Object> defaultValues() { return new HashMap<>(defaults); }

    public configstore.ParameterHandler getParameterHandler() { return parameterHandler; }

    // As Firebase reads: an active value that does not parse falls back to the default.
    public synchronized long getLong(String key) {
        for (Map<String, Object> config : List.of(active, defaults)) {
            Object value = config.get(key);
            if (value == null) continue;
            try {
                return Long.parseLong(value.toString().trim());
            } catch (NumberFormatException ignored) {
            }
        }
        return 0L;
    }

    public synchronized String getString(String key) {
        Object value = active.containsKey(key) ? active.get(key) : defaults.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    public synchronized boolean getBoolean(String key) {
        for (Map<String, Object> config : List.of(active, defaults)) {
            Object value = config.get(key);
            if (value == null) continue;
            if (TRUE.matcher(value.toString()).matches()) return true;
            if (FALSE.matcher(value.toString()).matches()) return false;
        }
        return false;
    }
}
