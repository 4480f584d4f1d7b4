/*
 * Keeps a single process-wide handle on the app's cache directory.
 */
package cache

import android.content.Context

/**
 * The ads' on-disk cache, in the app's cache directory.
 */
class CacheManager private constructor(context: Context) {
    val cacheDir = context.cacheDir

    companion object {
        @Volatile
        private var instance: CacheManager? = null

        fun getInstance(context: Context): CacheManager =
            instance ?: synchronized(this) {
                // Rechecked under the lock so racing callers build only one instance; only the
                // first caller's application context is kept.
                instance ?: CacheManager(context.applicationContext).also { instance = it }
            }
    }
}
