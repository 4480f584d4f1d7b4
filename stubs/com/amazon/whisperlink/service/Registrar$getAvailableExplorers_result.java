// Stand-in for the Amazon WhisperLink SDK Registrar.getAvailableExplorers_result Thrift struct (not on Maven Central; named by its binary name as its callers import it).
package com.amazon.whisperlink.service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class Registrar$getAvailableExplorers_result {
    private static final TStruct STRUCT_DESC = new TStruct("getAvailableExplorers_result");
    public static final TField B_FIELD_DESC = new TField("b", (byte) 15, (short) 0);
    public List<String> b;

    public Registrar$getAvailableExplorers_result() {
    }

    public void b(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            if (field.type == org.apache.thrift.protocol.TType.STOP) {
                break;
            }
            switch (field.id) {
                case 0:
                    if (field.type == (byte) 15) {
                        org.apache.thrift.protocol.TList _l0 = iprot.readListBegin();
                        this.b = new ArrayList<String>(_l0.size);
                        for (int _i0 = 0; _i0 < _l0.size; ++_i0) {
                            String _e0;
                            _e0 = iprot.readString();
                            this.b.add(_e0);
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

    public void a(TProtocol oprot) throws TException {
        oprot.writeStructBegin(STRUCT_DESC);
        if (this.b != null) {
            oprot.writeFieldBegin(B_FIELD_DESC);
            oprot.writeListBegin(new org.apache.thrift.protocol.TList((byte) 11, this.b.size()));
            for (String _e0 : this.b) {
                oprot.writeString(_e0);
            }
            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }
}
