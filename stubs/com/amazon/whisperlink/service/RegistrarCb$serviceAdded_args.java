// Stand-in for the Amazon WhisperLink SDK RegistrarCb.serviceAdded_args Thrift struct (not on Maven Central; named by its binary name as its callers import it).
package com.amazon.whisperlink.service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class RegistrarCb$serviceAdded_args {
    private final TStruct structDesc;
    public static final TField f = new TField("b", (byte) 12, (short) 1);
    public static final TField g = new TField("c", (byte) 12, (short) 2);
    public static final TField h = new TField("d", (byte) 11, (short) 3);
    public Device b;
    public Description c;
    public String d;

    public RegistrarCb$serviceAdded_args() {
        this("serviceAdded_args");
    }

    public RegistrarCb$serviceAdded_args(int unused) {
        this("serviceAdded_args");
    }

    // The same struct as serviceRemoved_args, under their own names.
    protected RegistrarCb$serviceAdded_args(String structName) {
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
                        this.b = new Device();
                        this.b.d(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2:
                    if (field.type == (byte) 12) {
                        this.c = new Description();
                        this.c.b(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 3:
                    if (field.type == (byte) 11) {
                        this.d = iprot.readString();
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
            oprot.writeFieldBegin(f);
            this.b.h(oprot);
            oprot.writeFieldEnd();
        }
        if (this.c != null) {
            oprot.writeFieldBegin(g);
            this.c.c(oprot);
            oprot.writeFieldEnd();
        }
        if (this.d != null) {
            oprot.writeFieldBegin(h);
            oprot.writeString(this.d);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }
}
