// Stand-in for the Amazon WhisperLink SDK Registrar.searchAll_args Thrift struct (not on Maven Central; named by its binary name as its callers import it).
package com.amazon.whisperlink.service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class Registrar$searchAll_args {
    private static final TStruct STRUCT_DESC = new TStruct("searchAll_args");
    public static final TField B_FIELD_DESC = new TField("b", (byte) 12, (short) 1);
    public static final TField C_FIELD_DESC = new TField("c", (byte) 15, (short) 2);
    public static final TField D_FIELD_DESC = new TField("d", (byte) 2, (short) 3);
    // g..i: the names the SDK's client writes the fields by.
    public static final TField g = B_FIELD_DESC;
    public static final TField h = C_FIELD_DESC;
    public static final TField i = D_FIELD_DESC;
    public Description b;
    public List<String> c;
    public boolean d;
    /** Which primitive fields are set, in declaration order. */
    public boolean[] f = new boolean[1];

    public Registrar$searchAll_args() {
    }

    // The SDK's clients build the arguments with a flag they don't use.
    public Registrar$searchAll_args(int unused) {
    }

    public void a(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            if (field.type == org.apache.thrift.protocol.TType.STOP) {
                break;
            }
            switch (field.id) {
                case 1:
                    if (field.type == (byte) 12) {
                        this.b = new Description();
                        this.b.b(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2:
                    if (field.type == (byte) 15) {
                        org.apache.thrift.protocol.TList _l0 = iprot.readListBegin();
                        this.c = new ArrayList<String>(_l0.size);
                        for (int _i0 = 0; _i0 < _l0.size; ++_i0) {
                            String _e0;
                            _e0 = iprot.readString();
                            this.c.add(_e0);
                        }
                        iprot.readListEnd();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 3:
                    if (field.type == (byte) 2) {
                        this.d = iprot.readBool();
                        this.f[0] = true;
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

    public void b(TProtocol oprot) throws TException {
        oprot.writeStructBegin(STRUCT_DESC);
        if (this.b != null) {
            oprot.writeFieldBegin(B_FIELD_DESC);
            this.b.c(oprot);
            oprot.writeFieldEnd();
        }
        if (this.c != null) {
            oprot.writeFieldBegin(C_FIELD_DESC);
            oprot.writeListBegin(new org.apache.thrift.protocol.TList((byte) 11, this.c.size()));
            for (String _e0 : this.c) {
                oprot.writeString(_e0);
            }
            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }
        if (this.f[0]) {
            oprot.writeFieldBegin(D_FIELD_DESC);
            oprot.writeBool(this.d);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }
}
