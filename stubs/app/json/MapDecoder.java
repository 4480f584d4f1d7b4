// Stand-in for Samsung SmartView's JSON map decoder interface (renamed app.json.MapDecoder).
package app.json;

import java.util.Map;

public interface MapDecoder {
    Object decode(Map<?, ?> map);
}
