// Stand-in for a GZIPInputFilter header-parsing step (renamed gzip.HeaderStep).
package gzip;

public class HeaderStep {
    public boolean hasCrc;
    public GzipFilter filter;
    public Reader reader;
    public Object nextStep;

    public interface Reader {
        void request(int count, Object callback);
    }
}
