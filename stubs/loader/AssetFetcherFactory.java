// Stand-in for Glide's AssetUriLoader.AssetFetcherFactory (renamed loader.AssetFetcherFactory).
package loader;

import android.content.res.AssetManager;

public interface AssetFetcherFactory {
    com.bumptech.glide.load.data.e_2 buildAssetFetcher(AssetManager assetManager, String assetPath);
}
