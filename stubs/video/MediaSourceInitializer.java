// Stand-in for Glide's VideoDecoder.MediaInitializer as R8 renamed it (video.MediaSourceInitializer, not
// public in the Glide jar): points a media extractor or retriever at the data being decoded.
package video;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

public interface MediaSourceInitializer {
    void setExtractorSource(MediaExtractor source, Object data) throws IOException;

    void setRetrieverSource(MediaMetadataRetriever source, Object data);
}
