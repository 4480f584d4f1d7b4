/*
 * Wraps decoded resources in WrappedDrawableResource objects bound to the app's Resources. It also
 * builds ResourceIdLoader instances that read through the registry's Uri-to-InputStream loader.
 */
package lanvivo;

import android.content.res.Resources;
import android.net.Uri;

import decoded.WrappedDrawableResource;

import java.io.InputStream;

import loader.DataLoader;
import loader.DataLoaderFactory;
import loader.LoaderRegistry;
import loader.ResourceIdLoader;

import options.EncodeOptions;

import resource.ResourceRef;

public final class ResourceDrawableFactory implements Transcoder, DataLoaderFactory {
    public final Resources resources;

    public ResourceDrawableFactory(Resources resources) {
        this.resources = resources;
    }


    @Override
    public ResourceRef transcode(ResourceRef toTranscode, EncodeOptions options) {
        // A null input yields null instead of a wrapper.
        return toTranscode == null ? null : new WrappedDrawableResource(resources, toTranscode);
    }

    @Override
    public DataLoader createLoader(LoaderRegistry registry) {
        // Fetches the loader that reads a Uri as an InputStream, which ResourceIdLoader receives
        // together with resources.
        DataLoader uriLoader = registry.getLoader(Uri.class, InputStream.class);
        return new ResourceIdLoader(resources, uriLoader);
    }
}
