// Stand-in for Glide's LazyBitmapDrawableResource (renamed decoded.WrappedDrawableResource): a bitmap
// resource handed out as a BitmapDrawable on the given resources.
package decoded;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import resource.ResourceRef;

public final class WrappedDrawableResource implements ResourceRef {
    private final Resources resources;
    private final ResourceRef bitmapResource;

    public WrappedDrawableResource(Resources resources, ResourceRef bitmapResource) {
        this.resources = resources;
        this.bitmapResource = bitmapResource;
    }

    @Override
    public BitmapDrawable get() {
        return new BitmapDrawable(resources, (Bitmap) bitmapResource.get());
    }

    @Override
    public void release() {
        bitmapResource.release();
    }
}
