// Stand-in for Firebase Remote Config's config container (an internal of the not-served library): one
// set of values as JSON.
package configstore;

import org.json.JSONObject;

public class ConfigContainer {
    public final JSONObject configs;

    public ConfigContainer(JSONObject configs) {
        this.configs = configs;
    }
}
