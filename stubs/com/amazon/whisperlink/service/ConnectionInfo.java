// Stand-in for the Amazon WhisperLink SDK Thrift struct ConnectionInfo (not on Maven Central); fields keep the SDK's obfuscated names.
package com.amazon.whisperlink.service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class ConnectionInfo {
    private static final TStruct STRUCT_DESC = new TStruct("ConnectionInfo");
    public static final TField B_FIELD_DESC = new TField("b", (byte) 12, (short) 1);
    public static final TField C_FIELD_DESC = new TField("c", (byte) 12, (short) 2);
    public static final TField D_FIELD_DESC = new TField("d", (byte) 11, (short) 3);
    public static final TField F_FIELD_DESC = new TField("f", (byte) 8, (short) 4);
    public Device b;
    public Device c;
    public String d;
    public int f;
    /** Which primitive fields are set, in declaration order. */
    public boolean[] g = new boolean[1];

    public ConnectionInfo() {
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
                    if (field.type == (byte) 12) {
                        this.b = new Device();
                        this.b.d(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2:
                    if (field.type == (byte) 12) {
                        this.c = new Device();
                        this.c.d(iprot);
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
                case 4:
                    if (field.type == (byte) 8) {
                        this.f = iprot.readI32();
                        this.g[0] = true;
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
        if (this.b != null) {
            oprot.writeFieldBegin(B_FIELD_DESC);
            this.b.h(oprot);
            oprot.writeFieldEnd();
        }
        if (this.c != null) {
            oprot.writeFieldBegin(C_FIELD_DESC);
            this.c.h(oprot);
            oprot.writeFieldEnd();
        }
        if (this.d != null) {
            oprot.writeFieldBegin(D_FIELD_DESC);
            oprot.writeString(this.d);
            oprot.writeFieldEnd();
        }
        if (this.g[0]) {
            oprot.writeFieldBegin(F_FIELD_DESC);
            oprot.writeI32(this.f);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }
}
