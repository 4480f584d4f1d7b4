// Stand-in for a TV SDK's app-state parser interface (renamed tvparser.AppStateParser): an app state from a reply's fields.
package tvparser;

import java.util.Map;

public interface AppStateParser {
    Object parseConfig(Map<?, ?> contents);
}
