// Stand-in for the WhisperLink SDK's shaded Thrift field header (its TField); libthrift's TField carries it.
package protocol;

import org.apache.thrift.protocol.TField;

public final class FieldHeader extends TField {
    public FieldHeader(String name, byte type, short id) {
        super(name, type, id);
    }
}
