// Stand-in for Glide's ResourceEncoder as the merged adapter implements it (renamed app.encode.ResourceEncoder).
package app.encode;

import com.bumptech.glide.load.EncodeStrategy;

import java.io.File;

public interface ResourceEncoder {
    EncodeStrategy getEncodeStrategy(EncodeOptions options);

    boolean encode(Object data, File file, EncodeOptions options);
}
