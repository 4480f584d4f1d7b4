// Stand-in for Samsung SmartView's JSON helper (renamed app.json.JsonMaps): parses a JSON object string.
package app.json;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class JsonMaps {
    public static Map<String, Object> parse(String json) {
        if (json == null) return null;
        try {
            JSONObject object = new JSONObject(json);
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, object.get(key));
            }
            return map;
        } catch (JSONException e) {
            return null;
        }
    }
}
