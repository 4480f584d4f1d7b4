// Stand-in for the Amazon WhisperLink SDK Registrar.setDiscoverable_args Thrift struct (not on Maven Central; named by its binary name as its callers import it).
package com.amazon.whisperlink.service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class Registrar$setDiscoverable_args {
    private static final TStruct STRUCT_DESC = new TStruct("setDiscoverable_args");
    public static final TField B_FIELD_DESC = new TField("b", (byte) 2, (short) 1);
    public static final TField C_FIELD_DESC = new TField("c", (byte) 8, (short) 2);
    public static final TField D_FIELD_DESC = new TField("d", (byte) 15, (short) 3);
    public boolean b;
    public int c;
    public ArrayList<String> d;
    /** Which primitive fields are set, in declaration order. */
    public boolean[] k = new boolean[2];

    public Registrar$setDiscoverable_args() {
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
                    if (field.type == (byte) 2) {
                        this.b = iprot.readBool();
                        this.k[0] = true;
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2:
                    if (field.type == (byte) 8) {
                        this.c = iprot.readI32();
                        this.k[1] = true;
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 3:
                    if (field.type == (byte) 15) {
                        org.apache.thrift.protocol.TList _l0 = iprot.readListBegin();
                        this.d = new ArrayList<String>(_l0.size);
                        for (int _i0 = 0; _i0 < _l0.size; ++_i0) {
                            String _e0;
                            _e0 = iprot.readString();
                            this.d.add(_e0);
                        }
                        iprot.readListEnd();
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
        if (this.k[0]) {
            oprot.writeFieldBegin(B_FIELD_DESC);
            oprot.writeBool(this.b);
            oprot.writeFieldEnd();
        }
        if (this.k[1]) {
            oprot.writeFieldBegin(C_FIELD_DESC);
            oprot.writeI32(this.c);
            oprot.writeFieldEnd();
        }
        if (this.d != null) {
            oprot.writeFieldBegin(D_FIELD_DESC);
            oprot.writeListBegin(new org.apache.thrift.protocol.TList((byte) 11, this.d.size()));
            for (String _e0 : this.d) {
                oprot.writeString(_e0);
            }
            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }
}
