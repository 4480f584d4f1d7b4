// Stand-in for Glide's UriLoader.LocalUriFetcherFactory (renamed loader.LocalUriFetcherFactory).
package loader;

import android.net.Uri;

public interface LocalUriFetcherFactory {
    com.bumptech.glide.load.data.e_2 buildUriFetcher(Uri uri);
}
