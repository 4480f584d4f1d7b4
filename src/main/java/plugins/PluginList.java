package plugins;

import java.util.Collections;
import java.util.List;

/**
 * Class names of optional plugins; none ship with this app.
 */
public final class PluginList {
    public static final List<String> classNames = Collections.emptyList();

    private PluginList() {
    }
}
