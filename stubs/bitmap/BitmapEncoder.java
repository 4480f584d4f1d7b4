// Stand-in for Glide's BitmapEncoder (renamed bitmap.BitmapEncoder): writes a bitmap resource as PNG.
package bitmap;

import android.graphics.Bitmap;

import app.encode.EncodeOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapEncoder {
    public boolean encode(BitmapResource resource, File file, EncodeOptions options) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            return resource.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }
}
