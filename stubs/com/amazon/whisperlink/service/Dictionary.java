// Stand-in for the Amazon WhisperLink SDK Thrift struct Dictionary (not on Maven Central); fields keep the SDK's obfuscated names.
package com.amazon.whisperlink.service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class Dictionary {
    private static final TStruct STRUCT_DESC = new TStruct("Dictionary");
    public static final TField B_FIELD_DESC = new TField("b", (byte) 8, (short) 1);
    public static final TField C_FIELD_DESC = new TField("c", (byte) 13, (short) 2);
    public int b;
    public HashMap<String, String> c;
    /** Which primitive fields are set, in declaration order. */
    public boolean[] d = new boolean[1];

    public Dictionary() {
    }

    public Dictionary(Dictionary other) {
        this.b = other.b;
        if (other.c != null) {
            this.c = new HashMap<>(other.c);
        }
        System.arraycopy(other.d, 0, this.d, 0, other.d.length);
    }

    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            if (field.type == org.apache.thrift.protocol.TType.STOP) {
                break;
            }
            switch (field.id) {
                case 1:
                    if (field.type == (byte) 8) {
                        this.b = iprot.readI32();
                        this.d[0] = true;
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2:
                    if (field.type == (byte) 13) {
                        org.apache.thrift.protocol.TMap _m0 = iprot.readMapBegin();
                        this.c = new HashMap<String, String>(2 * _m0.size);
                        for (int _i0 = 0; _i0 < _m0.size; ++_i0) {
                            String _k0;
                            String _v0;
                            _k0 = iprot.readString();
                            _v0 = iprot.readString();
                            this.c.put(_k0, _v0);
                        }
                        iprot.readMapEnd();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot, field.type);
                    break;
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
    }

    public void write(TProtocol oprot) throws TException {
        oprot.writeStructBegin(STRUCT_DESC);
        if (this.d[0]) {
            oprot.writeFieldBegin(B_FIELD_DESC);
            oprot.writeI32(this.b);
            oprot.writeFieldEnd();
        }
        if (this.c != null) {
            oprot.writeFieldBegin(C_FIELD_DESC);
            oprot.writeMapBegin(new org.apache.thrift.protocol.TMap((byte) 11, (byte) 11, this.c.size()));
            for (java.util.Map.Entry<String, String> _e0 : this.c.entrySet()) {
                oprot.writeString(_e0.getKey());
                oprot.writeString(_e0.getValue());
            }
            oprot.writeMapEnd();
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Dictionary && b == ((Dictionary) o).b && java.util.Objects.equals(c, ((Dictionary) o).c);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(b, c);
    }

    @Override
    public String toString() {
        return "Dictionary(version:" + b + ", entries:" + c + ")";
    }
}
