// Stand-in for Glide's AssetUriLoader and ResourceLoader as R8 merged them (loader.AssetUriLoader): loads
// from the app's assets through a fetcher factory, or from its resources.
package loader;

import android.content.res.AssetManager;
import android.content.res.Resources;

public final class AssetUriLoader implements ModelLoader {
    public final AssetManager assetManager;
    public final AssetFetcherFactory factory;
    public final Resources resources;

    public AssetUriLoader(AssetManager assetManager, int kind, AssetFetcherFactory factory) {
        this.assetManager = assetManager;
        this.factory = factory;
        this.resources = null;
    }

    public AssetUriLoader(Resources resources, ResourceLoaderConfig config) {
        this.assetManager = null;
        this.factory = null;
        this.resources = resources;
    }
}
