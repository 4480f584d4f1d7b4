// Stand-in for the Amazon WhisperLink SDK Registrar.registerCallback_args Thrift struct (not on Maven Central; named by its binary name as its callers import it).
package com.amazon.whisperlink.service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class Registrar$registerCallback_args {
    private static final TStruct STRUCT_DESC = new TStruct("registerCallback_args");
    public static final TField B_FIELD_DESC = new TField("b", (byte) 11, (short) 1);
    public static final TField C_FIELD_DESC = new TField("c", (byte) 11, (short) 2);
    public static final TField D_FIELD_DESC = new TField("d", (byte) 8, (short) 3);
    public static final TField F_FIELD_DESC = new TField("f", (byte) 6, (short) 4);
    public static final TField G_FIELD_DESC = new TField("g", (byte) 8, (short) 5);
    // i..m: the names the SDK's client writes the fields by.
    public static final TField i = B_FIELD_DESC;
    public static final TField j = C_FIELD_DESC;
    public static final TField k = D_FIELD_DESC;
    public static final TField l = F_FIELD_DESC;
    public static final TField m = G_FIELD_DESC;
    public String b;
    public String c;
    public int d;
    public short f;
    public int g;
    /** Which primitive fields are set, in declaration order. */
    public boolean[] h = new boolean[3];

    public Registrar$registerCallback_args() {
    }

    // The SDK's clients build the arguments with a flag they don't use.
    public Registrar$registerCallback_args(int unused) {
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
                case 2:
                    if (field.type == (byte) 11) {
                        this.c = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 3:
                    if (field.type == (byte) 8) {
                        this.d = iprot.readI32();
                        this.h[0] = true;
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 4:
                    if (field.type == (byte) 6) {
                        this.f = iprot.readI16();
                        this.h[1] = true;
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 5:
                    if (field.type == (byte) 8) {
                        this.g = iprot.readI32();
                        this.h[2] = true;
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
            oprot.writeString(this.b);
            oprot.writeFieldEnd();
        }
        if (this.c != null) {
            oprot.writeFieldBegin(C_FIELD_DESC);
            oprot.writeString(this.c);
            oprot.writeFieldEnd();
        }
        if (this.h[0]) {
            oprot.writeFieldBegin(D_FIELD_DESC);
            oprot.writeI32(this.d);
            oprot.writeFieldEnd();
        }
        if (this.h[1]) {
            oprot.writeFieldBegin(F_FIELD_DESC);
            oprot.writeI16(this.f);
            oprot.writeFieldEnd();
        }
        if (this.h[2]) {
            oprot.writeFieldBegin(G_FIELD_DESC);
            oprot.writeI32(this.g);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }
}
