// Stand-in for Glide's BitmapResource (renamed bitmap.BitmapResource).
package bitmap;

import android.graphics.Bitmap;

import pool.BitmapPool;

/**
 * Holds a bitmap and its pool as given, with no null checks; Glide's BitmapResource rejects a null
 * bitmap or pool.
 */
public class BitmapResource {
    public final Bitmap bitmap;
    public final BitmapPool pool;

    public BitmapResource(Bitmap bitmap, BitmapPool pool) {
        this.bitmap = bitmap;
        this.pool = pool;
    }
}
