// Stand-in for Glide's UriLoader.LocalUriFetcherFactory as R8 renamed it (loaders.UriFetcherFactory).
package loaders;

import android.net.Uri;

import com.bumptech.glide.load.data.e_2;

public interface UriFetcherFactory {
    e_2 buildFetcher(Uri uri);
}
