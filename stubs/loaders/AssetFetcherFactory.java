// Stand-in for Glide's AssetUriLoader.AssetFetcherFactory as R8 renamed it (loaders.AssetFetcherFactory).
package loaders;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.e_2;

public interface AssetFetcherFactory {
    e_2 buildFetcher(AssetManager manager, String path);
}
