// Stand-in for the Amazon WhisperLink SDK Registrar.getFilteredServices_result Thrift struct (not on Maven Central; named by its binary name as its callers import it).
package com.amazon.whisperlink.service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class Registrar$getFilteredServices_result {
    private final TStruct structDesc;
    public static final TField B_FIELD_DESC = new TField("b", (byte) 15, (short) 0);
    public List<Description> b;

    public Registrar$getFilteredServices_result() {
        this("getFilteredServices_result");
    }

    // The same struct as getLocalRegisteredServices_result, getServicesByDevice_result, under their own names.
    protected Registrar$getFilteredServices_result(String structName) {
        structDesc = new TStruct(structName);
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
                        this.b = new ArrayList<Description>(_l0.size);
                        for (int _i0 = 0; _i0 < _l0.size; ++_i0) {
                            Description _e0;
                            _e0 = new Description();
                            _e0.b(iprot);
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
        oprot.writeStructBegin(structDesc);
        if (this.b != null) {
            oprot.writeFieldBegin(B_FIELD_DESC);
            oprot.writeListBegin(new org.apache.thrift.protocol.TList((byte) 12, this.b.size()));
            for (Description _e0 : this.b) {
                _e0.c(oprot);
            }
            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }
}
