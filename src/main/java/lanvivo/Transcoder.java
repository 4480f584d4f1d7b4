package lanvivo;

import options.EncodeOptions;

import resource.ResourceRef;

/**
 * An interface for transcoding one type of resource to another.
 */
public interface Transcoder {
    /**
     * Returns the converted resource. The implementations shown release or wrap the input.
     */
    ResourceRef transcode(ResourceRef resource, EncodeOptions options);
}
