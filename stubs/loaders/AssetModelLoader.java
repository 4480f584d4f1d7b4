// Stand-in for Glide's AssetUriLoader as R8 renamed it (loaders.AssetModelLoader): the assets and the
// factory of its fetchers.
package loaders;

import android.content.res.AssetManager;

public class AssetModelLoader implements Loader {
    public final AssetManager assets;
    public final int kind;
    public final AssetFetcherFactory factory;

    public AssetModelLoader(AssetManager assets, int kind, AssetFetcherFactory factory) {
        this.assets = assets;
        this.kind = kind;
        this.factory = factory;
    }
}
