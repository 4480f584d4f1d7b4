// Stand-in for libthrift's TProtocolUtil as R8 renamed it for the tree's protocol class
// (wire.ProtocolUtil): skips a value of a given wire type, and reads an application exception reply.
package wire;

import app.thrift.protocol.AbstractProtocol;

import java.io.IOException;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TSet;
import org.apache.thrift.protocol.TType;

public final class ProtocolUtil {
    private ProtocolUtil() {
    }

    public static void skip(AbstractProtocol protocol, byte type) throws TException, IOException {
        switch (type) {
            case TType.BOOL: protocol.readBool(); break;
            case TType.BYTE: protocol.readByte(); break;
            case TType.I16: protocol.readI16(); break;
            case TType.I32: protocol.readI32(); break;
            case TType.I64: protocol.readI64(); break;
            case TType.DOUBLE: protocol.readDouble(); break;
            case TType.STRING: protocol.readBinary(); break;
            case TType.STRUCT: {
                protocol.readStructBegin();
                while (true) {
                    TField field = protocol.readFieldBegin();
                    if (field.type == TType.STOP) break;
                    skip(protocol, field.type);
                    protocol.readFieldEnd();
                }
                protocol.readStructEnd();
                break;
            }
            case TType.MAP: {
                TMap map = protocol.readMapBegin();
                for (int i = 0; i < map.size; i++) {
                    skip(protocol, map.keyType);
                    skip(protocol, map.valueType);
                }
                protocol.readMapEnd();
                break;
            }
            case TType.SET: {
                TSet set = protocol.readSetBegin();
                for (int i = 0; i < set.size; i++) skip(protocol, set.elemType);
                protocol.readSetEnd();
                break;
            }
            case TType.LIST: {
                protocol.ListHeader list = protocol.readListBegin();
                for (int i = 0; i < list.size; i++) skip(protocol, list.elemType);
                protocol.readListEnd();
                break;
            }
            default:
                break;
        }
    }

    // The reply struct of a Thrift EXCEPTION message: field 1 the message, field 2 the error code.
    public static TApplicationException readApplicationException(AbstractProtocol protocol) throws TException, IOException {
        String message = null;
        int code = TApplicationException.UNKNOWN;
        protocol.readStructBegin();
        while (true) {
            TField field = protocol.readFieldBegin();
            if (field.type == TType.STOP) break;
            if (field.id == 1 && field.type == TType.STRING) {
                message = protocol.readString();
            } else if (field.id == 2 && field.type == TType.I32) {
                code = protocol.readI32();
            } else {
                skip(protocol, field.type);
            }
            protocol.readFieldEnd();
        }
        protocol.readStructEnd();
        return new TApplicationException(code, message);
    }
}
