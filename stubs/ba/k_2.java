// Stand-in for the WhisperLink SDK's Thrift message header (R8-renamed ba.k_2): a = name, b = type, c = seqid.
package ba;

public class k_2 {
    public final String a;
    public final byte b;
    public final int c;

    public k_2(String name, byte type, int seqId) {
        this.a = name;
        this.b = type;
        this.c = seqId;
    }
}
