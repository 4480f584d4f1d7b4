// Stand-in for Firebase Remote Config's parameter reader (ConfigGetParameterHandler, an internal of the
// not-served library, under its renamed name): the active and the default values, the patterns a
// boolean value matches, and the listeners told when an active value is read (none register here).
package configstore;

import android.util.Log;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;
import java.util.regex.Pattern;
import org.json.JSONException;

public class ParameterHandler {
    public static final Pattern TRUE_PATTERN = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern FALSE_PATTERN = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    public final ConfigCache activatedCache;
    public final ConfigCache defaultsCache;
    public final List<BiConsumer<String, ConfigContainer>> listeners = new CopyOnWriteArrayList<>();

    public ParameterHandler(ConfigCache activatedCache, ConfigCache defaultsCache) {
        this.activatedCache = activatedCache;
        this.defaultsCache = defaultsCache;
    }

    /** The key's value in the cache as a string, or null when the cache does not hold it. */
    public static String getStringFromCache(ConfigCache cache, String key) {
        ConfigContainer container = cache.getContainer();
        if (container == null) return null;
        try {
            return container.configs.getString(key);
        } catch (JSONException e) {
            return null;
        }
    }

    public static void logMissingValue(String key, String type) {
        Log.w("FirebaseRemoteConfig", "No value of type '" + type + "' exists for parameter key '" + key + "'.");
    }

    public void notifyListeners(String key, ConfigContainer container) {
        for (BiConsumer<String, ConfigContainer> listener : listeners) listener.accept(key, container);
    }
}
