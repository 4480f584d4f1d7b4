// Stand-in for AndroidAsync's GZIPInputFilter state (renamed gzip.GzipFilter).
package gzip;

import java.util.zip.CRC32;

public class GzipFilter {
    public final CRC32 crc = new CRC32();
    public boolean awaitingHeader = true;

    public void proceed(Object nextStep) {
    }
}
