// Stand-in for the Amazon WhisperLink SDK Thrift struct Description (not on Maven Central); fields keep the SDK's obfuscated names.
package com.amazon.whisperlink.service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class Description {
    private static final TStruct STRUCT_DESC = new TStruct("Description");
    public static final TField B_FIELD_DESC = new TField("b", (byte) 11, (short) 1);
    public static final TField C_FIELD_DESC = new TField("c", (byte) 11, (short) 2);
    public static final TField D_FIELD_DESC = new TField("d", (byte) 8, (short) 3);
    public static final TField F_FIELD_DESC = new TField("f", (byte) 8, (short) 4);
    public static final TField G_FIELD_DESC = new TField("g", (byte) 8, (short) 5);
    public static final TField H_FIELD_DESC = new TField("h", (byte) 6, (short) 6);
    public static final TField I_FIELD_DESC = new TField("i", (byte) 6, (short) 7);
    public static final TField J_FIELD_DESC = new TField("j", (byte) 11, (short) 8);
    public String b;
    public String c;
    public int d;
    public int f;
    public int g;
    public short h;
    public short i;
    public String j;
    /** Which primitive fields are set, in declaration order. */
    public boolean[] k = new boolean[5];

    public Description() {
    }

    public Description(Description other) {
        this.b = other.b;
        this.c = other.c;
        this.d = other.d;
        this.f = other.f;
        this.g = other.g;
        this.h = other.h;
        this.i = other.i;
        this.j = other.j;
        System.arraycopy(other.k, 0, this.k, 0, other.k.length);
    }

    public void b(TProtocol iprot) throws TException {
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
                        this.k[0] = true;
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 4:
                    if (field.type == (byte) 8) {
                        this.f = iprot.readI32();
                        this.k[1] = true;
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 5:
                    if (field.type == (byte) 8) {
                        this.g = iprot.readI32();
                        this.k[2] = true;
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 6:
                    if (field.type == (byte) 6) {
                        this.h = iprot.readI16();
                        this.k[3] = true;
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 7:
                    if (field.type == (byte) 6) {
                        this.i = iprot.readI16();
                        this.k[4] = true;
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 8:
                    if (field.type == (byte) 11) {
                        this.j = iprot.readString();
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

    public void c(TProtocol oprot) throws TException {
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
        if (this.k[0]) {
            oprot.writeFieldBegin(D_FIELD_DESC);
            oprot.writeI32(this.d);
            oprot.writeFieldEnd();
        }
        if (this.k[1]) {
            oprot.writeFieldBegin(F_FIELD_DESC);
            oprot.writeI32(this.f);
            oprot.writeFieldEnd();
        }
        if (this.k[2]) {
            oprot.writeFieldBegin(G_FIELD_DESC);
            oprot.writeI32(this.g);
            oprot.writeFieldEnd();
        }
        if (this.k[3]) {
            oprot.writeFieldBegin(H_FIELD_DESC);
            oprot.writeI16(this.h);
            oprot.writeFieldEnd();
        }
        if (this.k[4]) {
            oprot.writeFieldBegin(I_FIELD_DESC);
            oprot.writeI16(this.i);
            oprot.writeFieldEnd();
        }
        if (this.j != null) {
            oprot.writeFieldBegin(J_FIELD_DESC);
            oprot.writeString(this.j);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /** Field-by-field equality, as the generated Thrift equals(Description). */
    public boolean a(Description other) {
        return other != null && java.util.Objects.equals(b, other.b) && java.util.Objects.equals(c, other.c)
                && d == other.d && f == other.f && g == other.g && h == other.h && i == other.i
                && java.util.Objects.equals(j, other.j);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Description && a((Description) other);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(b, c, d, f, g, h, i, j);
    }

    @Override
    public String toString() {
        return "Description(sid:" + b + ", friendlyName:" + c + ", accessLevel:" + d + ", security:" + f + ", flags:" + g
                + ", version:" + h + ", minSupportedVersion:" + i + ", appData:" + j + ")";
    }

    // The engine's own protocol (app.thrift.protocol.AbstractProtocol) reads and writes through libthrift's.
    public void b(app.thrift.protocol.AbstractProtocol protocol) throws TException {
        b(protocol.thrift());
    }

    public void c(app.thrift.protocol.AbstractProtocol protocol) throws TException {
        c(protocol.thrift());
    }
}
