// Stand-in for Samsung SmartView's JSON helper (renamed util.MapParser): a JSON object as a Map.
package util;

import com.google.gson.Gson;

import java.util.Map;

public final class MapParser {
    private MapParser() {
    }

    public static Map parse(String json) {
        return new Gson().fromJson(json, Map.class);
    }
}
