// Stand-in for the Amazon WhisperLink SDK Registrar.registerDataExporter_args Thrift struct (not on Maven Central; named by its binary name as its callers import it).
package com.amazon.whisperlink.service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class Registrar$registerDataExporter_args {
    private final TStruct structDesc;
    public static final TField B_FIELD_DESC = new TField("b", (byte) 12, (short) 1);
    public static final TField C_FIELD_DESC = new TField("c", (byte) 15, (short) 2);
    public Description b;
    public ArrayList<String> c;

    public Registrar$registerDataExporter_args() {
        this("registerDataExporter_args");
    }

    // The same struct as registerService_args, search_args, under their own names.
    protected Registrar$registerDataExporter_args(String structName) {
        structDesc = new TStruct(structName);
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
                default:
                    TProtocolUtil.skip(iprot, field.type);
                    break;
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
    }

    public void b(TProtocol oprot) throws TException {
        oprot.writeStructBegin(structDesc);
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
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }
}
