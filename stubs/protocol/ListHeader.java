// Stand-in for the WhisperLink SDK's shaded Thrift list header (its TList): element type and size.
package protocol;

public final class ListHeader {
    public final byte elemType;
    public final int size;

    public ListHeader(byte elemType, int size) {
        this.elemType = elemType;
        this.size = size;
    }
}
