// Stand-in for Glide's MultiModelLoaderFactory as the lanvivo factory names it (renamed
// loader.LoaderRegistry): the loader registered for a model and data class.
package loader;

import java.util.HashMap;
import java.util.Map;

public class LoaderRegistry {
    private final Map<String, DataLoader> loaders = new HashMap<>();

    public void register(Class<?> modelClass, Class<?> dataClass, DataLoader loader) {
        loaders.put(modelClass.getName() + "->" + dataClass.getName(), loader);
    }

    public DataLoader getLoader(Class<?> modelClass, Class<?> dataClass) {
        return loaders.get(modelClass.getName() + "->" + dataClass.getName());
    }
}
