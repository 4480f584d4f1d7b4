// Stand-in for the Pangle SDK's video preload task (renamed preload.PreloadTask); no preload runs here, so
// the task map stays empty.
package preload;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PreloadTask {
    public static final Map<String, PreloadTask> tasks = new ConcurrentHashMap<>();

    public Model model;

    // The video model a task caches: tLa() is the cache directory, WF() the file key.
    public static class Model {
        public String tLa() {
            return null;
        }

        public String WF() {
            return null;
        }
    }
}
