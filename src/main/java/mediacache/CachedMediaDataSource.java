/*
 * Serves MediaDataSource reads from a FileCache built around the jeH proxy, blocking until the
 * needed bytes exist. getSize and readAt both wait on the cache's shared lock, checking
 * totalLength or the length of the complete or temp file, and give up once their counter passes
 * 20000. close releases the cache file and sets its closed flag, which ends readAt's waiting. It
 * also removes this source from the static map under the key from proxy.WF().
 */
package mediacache;

import android.content.Context;
import android.media.MediaDataSource;
import android.text.TextUtils;

import com.bykv.vk.openvk.nF.nF.nF.jeH.jeH;

import filecache.FileCache;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public final class CachedMediaDataSource extends MediaDataSource {
    /**
     * Shared by all instances; close removes this source's entry.
     */
    public static final ConcurrentHashMap sDataSources = new ConcurrentHashMap();
    public final Context context;
    public final jeH proxy;
    public final FileCache cache;
    /**
     * The minimum-int value marks the size as not yet computed. Once getSize stores a length or -1
     * here, that value is returned unchanged, so a timed-out lookup is never retried.
     */
    public long size = -2147483648L;

    public CachedMediaDataSource(Context context, jeH proxy) {
        this.context = context;
        this.proxy = proxy;
        this.cache = new FileCache(proxy);
    }

    @Override // android.media.MediaDataSource, java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        this.proxy.jIy();
        FileCache fileCache = this.cache;
        if (fileCache != null) {
            try {
                if (!fileCache.closed) {
                    fileCache.randomAccessFile.close();
                }
                File file = fileCache.tempFile;
                if (file != null) {
                    file.setLastModified(System.currentTimeMillis());
                }
                File file2 = fileCache.completeFile;
                if (file2 != null) {
                    file2.setLastModified(System.currentTimeMillis());
                }
            } catch (Throwable ignored) {
            }
            // Failures while closing or touching timestamps are swallowed, so the flag is still
            // set and the map entry still removed; a waiting readAt sees the flag and returns -1.
            fileCache.closed = true;
        }
        sDataSources.remove(this.proxy.WF());
    }

    @Override // android.media.MediaDataSource
    public final long getSize() throws IOException {
        if (this.size == -2147483648L) {
            Context context = this.context;
            long length = -1;
            // This early -1 is not stored in size, so a later call checks again.
            if (context == null || TextUtils.isEmpty(this.proxy.jIy())) {
                return -1L;
            }
            FileCache fileCache = this.cache;
            File file = fileCache.completeFile;
            boolean lengthKnown = true;
            if (!file.exists()) {
                // Waits for the download to report the total length; stays -1 on timeout.
                Object lock = fileCache.lock;
                synchronized (lock) {
                    int waited = 0;
                    lengthKnown = false;
                    do {
                        if (fileCache.totalLength != -2147483648L) {
                            lengthKnown = true;
                            break;
                        }
                        // Each 5 ms wait adds 15, so with no notification the loop ends after 1334
                        // waits, when waited reaches 20010, about 6.7 s.
                        waited += 15;
                        try {
                            lock.wait(5L);
                        } catch (InterruptedException ignored) {
                            throw new IOException("total length InterruptException");
                        }
                    } while (waited <= 20000);
                }
            } else {
                fileCache.totalLength = file.length();
            }
            // After a timeout lengthKnown stays false, so -1 is cached as the size.
            if (lengthKnown) {
                length = fileCache.totalLength;
            }
            this.size = length;
        }
        return this.size;
    }

    @Override // android.media.MediaDataSource
    public final int readAt(long position, byte[] buffer, int offset, int count) throws IOException {
        int read;
        int result;
        FileCache fileCache = this.cache;
        fileCache.getClass();
        try {
            long totalLength = fileCache.totalLength;
            result = -1;
            // A read at exactly totalLength returns -1 at once as end of data; while the length is
            // still the sentinel this never matches a real position.
            if (position != totalLength) {
                int waited = 0;
                // Waits until the requested position has been downloaded or the cache is closed.
                while (!fileCache.closed) {
                    Object lock = fileCache.lock;
                    synchronized (lock) {
                        File completeFile = fileCache.completeFile;
                        // Data is readable up to the complete file's length once that file exists,
                        // otherwise up to the temp file's current length.
                        long available = completeFile.exists() ? completeFile.length() : fileCache.tempFile.length();
                        if (position < available) {
                            // Seek and read happen under the lock, so another thread holding the
                            // same lock cannot move the file pointer between them.
                            fileCache.randomAccessFile.seek(position);
                            read = fileCache.randomAccessFile.read(buffer, offset, count);
                        } else {
                            // Each 33 ms wait adds 33, so with no progress the 607th wait brings
                            // waited to 20031 and a SocketTimeoutException follows; the counter
                            // restarts with each readAt call.
                            waited += 33;
                            lock.wait(33L);
                            read = 0;
                        }
                    }
                    if (read > 0) {
                        result = read;
                        break;
                    } else if (waited >= 20000) {
                        throw new SocketTimeoutException();
                    }
                }
            }
        } catch (Throwable th) {
            if (th instanceof IOException) {
                throw ((IOException) th);
            }
            throw new IOException();
        }
        int bufferLength = buffer.length;
        Objects.toString(Thread.currentThread());
        return result;
    }
}
