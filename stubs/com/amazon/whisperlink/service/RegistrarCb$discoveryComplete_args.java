// Stand-in for the Amazon WhisperLink SDK RegistrarCb.discoveryComplete_args Thrift struct (not on Maven Central; named by its binary name as its callers import it).
package com.amazon.whisperlink.service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class RegistrarCb$discoveryComplete_args {
    private final TStruct structDesc;
    public static final TField c = new TField("b", (byte) 11, (short) 1);
    public String b;

    public RegistrarCb$discoveryComplete_args() {
        this("discoveryComplete_args");
    }

    public RegistrarCb$discoveryComplete_args(int unused) {
        this("discoveryComplete_args");
    }

    // The same struct as searchComplete_args, under their own names.
    protected RegistrarCb$discoveryComplete_args(String structName) {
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
                    if (field.type == (byte) 11) {
                        this.b = iprot.readString();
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
            oprot.writeFieldBegin(c);
            oprot.writeString(this.b);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }
}
