// Stand-in for the Amazon WhisperLink SDK Registrar.getConnectionInfo2_result Thrift struct (not on Maven Central; named by its binary name as its callers import it).
package com.amazon.whisperlink.service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class Registrar$getConnectionInfo2_result {
    private final TStruct structDesc;
    public static final TField B_FIELD_DESC = new TField("b", (byte) 12, (short) 0);
    public ConnectionInfo b;

    public Registrar$getConnectionInfo2_result() {
        this("getConnectionInfo2_result");
    }

    // The same struct as getConnectionInfo_result, under their own names.
    protected Registrar$getConnectionInfo2_result(String structName) {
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
                    if (field.type == (byte) 12) {
                        this.b = new ConnectionInfo();
                        this.b.read(iprot);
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
            this.b.write(oprot);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }
}
