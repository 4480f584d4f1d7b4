// Stand-in for Pangle's video file cache (renamed filecache.FileCache): the model's media file, "<key>" once
// complete and "<key>.temp" while it downloads, open for reading. totalLength stays Integer.MIN_VALUE until the
// length is known (a complete file gives it); a downloader notifies lock as bytes arrive.
package filecache;

import com.bykv.vk.openvk.nF.nF.nF.jeH.jeH;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.RandomAccessFile;

public class FileCache {
    public final Object lock = new Object();
    public final File completeFile;
    public final File tempFile;
    public final RandomAccessFile randomAccessFile;
    public volatile long totalLength = Integer.MIN_VALUE;
    public volatile boolean closed;

    public FileCache(jeH model) {
        File dir = new File(model.cacheDir);
        dir.mkdirs();
        completeFile = new File(dir, model.WF());
        tempFile = new File(dir, model.WF() + ".temp");
        if (completeFile.exists()) totalLength = completeFile.length();
        try {
            randomAccessFile = new RandomAccessFile(completeFile.exists() ? completeFile : tempFile, "rw");
        } catch (FileNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
