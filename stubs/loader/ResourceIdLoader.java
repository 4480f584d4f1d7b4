// Stand-in for Glide's ResourceLoader (renamed loader.ResourceIdLoader): turns a resource id into its
// android.resource:// Uri and hands it to the Uri loader; an unknown id loads nothing.
package loader;

import android.content.ContentResolver;
import android.content.res.Resources;
import android.net.Uri;

public final class ResourceIdLoader implements DataLoader {
    private final Resources resources;
    private final DataLoader uriLoader;

    public ResourceIdLoader(Resources resources, DataLoader uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }

    @Override
    public Object load(Object model) {
        int id = (Integer) model;
        Uri uri;
        try {
            uri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + resources.getResourcePackageName(id)
                    + '/' + resources.getResourceTypeName(id) + '/' + resources.getResourceEntryName(id));
        } catch (Resources.NotFoundException e) {
            return null;
        }
        return uriLoader.load(uri);
    }
}
