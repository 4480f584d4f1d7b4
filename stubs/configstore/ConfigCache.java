// Stand-in for Firebase Remote Config's config cache (an internal of the not-served library): the
// values one config holds now (the active ones or the app's defaults), read from the Remote Config
// stand-in.
package configstore;

import java.util.Map;
import java.util.function.Supplier;
import org.json.JSONObject;

public class ConfigCache {
    private final Supplier<Map<String, Object>> values;

    public ConfigCache(Supplier<Map<String, Object>> values) {
        this.values = values;
    }

    public ConfigContainer getContainer() {
        return new ConfigContainer(new JSONObject(values.get()));
    }
}
