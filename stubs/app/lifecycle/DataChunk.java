// Stand-in for AndroidAsync's PushParser until-zero waiter (renamed app.lifecycle.DataChunk) that the gzip header
// parser queues for the FNAME and FCOMMENT fields; callback is told the bytes up to the zero.
package app.lifecycle;

public class DataChunk {
    public final int kind;
    public final int length;
    public Object callback;

    public DataChunk(int kind, int length) {
        this.kind = kind;
        this.length = length;
    }
}
