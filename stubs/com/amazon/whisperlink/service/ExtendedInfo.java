// Stand-in for the Amazon WhisperLink SDK Thrift struct ExtendedInfo (not on Maven Central); fields keep the SDK's obfuscated names.
package com.amazon.whisperlink.service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

/**
 * Holds six optional strings at field ids 1 to 6 and a Dictionary at id 7, read and written in
 * Thrift form. write emits only the non-null fields, and read skips unknown ids and fields with
 * the wrong wire type. The copy constructor shares the string references and builds a new
 * Dictionary through that class's copy constructor. equals and hashCode cover all seven fields,
 * and toString labels them with descriptive names instead of the field names.
 */
public class ExtendedInfo {
    private static final TStruct STRUCT_DESC = new TStruct("ExtendedInfo");
    public static final TField B_FIELD_DESC = new TField("b", (byte) 11, (short) 1);
    public static final TField C_FIELD_DESC = new TField("c", (byte) 11, (short) 2);
    public static final TField D_FIELD_DESC = new TField("d", (byte) 11, (short) 3);
    public static final TField F_FIELD_DESC = new TField("f", (byte) 11, (short) 4);
    public static final TField G_FIELD_DESC = new TField("g", (byte) 11, (short) 5);
    public static final TField H_FIELD_DESC = new TField("h", (byte) 11, (short) 6);
    public static final TField I_FIELD_DESC = new TField("i", (byte) 12, (short) 7);
    public String b;
    public String c;
    public String d;
    public String f;
    public String g;
    public String h;
    public Dictionary i;

    public ExtendedInfo() {
    }

    public ExtendedInfo(ExtendedInfo other) {
        this.b = other.b;
        this.c = other.c;
        this.d = other.d;
        this.f = other.f;
        this.g = other.g;
        this.h = other.h;
        if (other.i != null) {
            this.i = new Dictionary(other.i);
        }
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
                    if (field.type == (byte) 11) {
                        this.d = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 4:
                    if (field.type == (byte) 11) {
                        this.f = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 5:
                    if (field.type == (byte) 11) {
                        this.g = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 6:
                    if (field.type == (byte) 11) {
                        this.h = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 7:
                    if (field.type == (byte) 12) {
                        this.i = new Dictionary();
                        this.i.read(iprot);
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
            oprot.writeString(this.b);
            oprot.writeFieldEnd();
        }
        if (this.c != null) {
            oprot.writeFieldBegin(C_FIELD_DESC);
            oprot.writeString(this.c);
            oprot.writeFieldEnd();
        }
        if (this.d != null) {
            oprot.writeFieldBegin(D_FIELD_DESC);
            oprot.writeString(this.d);
            oprot.writeFieldEnd();
        }
        if (this.f != null) {
            oprot.writeFieldBegin(F_FIELD_DESC);
            oprot.writeString(this.f);
            oprot.writeFieldEnd();
        }
        if (this.g != null) {
            oprot.writeFieldBegin(G_FIELD_DESC);
            oprot.writeString(this.g);
            oprot.writeFieldEnd();
        }
        if (this.h != null) {
            oprot.writeFieldBegin(H_FIELD_DESC);
            oprot.writeString(this.h);
            oprot.writeFieldEnd();
        }
        if (this.i != null) {
            oprot.writeFieldBegin(I_FIELD_DESC);
            this.i.write(oprot);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ExtendedInfo)) {
            return false;
        }
        ExtendedInfo other = (ExtendedInfo) o;
        return java.util.Objects.equals(b, other.b) && java.util.Objects.equals(c, other.c) && java.util.Objects.equals(d, other.d)
                && java.util.Objects.equals(f, other.f) && java.util.Objects.equals(g, other.g)
                && java.util.Objects.equals(h, other.h) && java.util.Objects.equals(i, other.i);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(b, c, d, f, g, h, i);
    }

    @Override
    public String toString() {
        return "ExtendedInfo(deviceClass:" + b + ", osMajor:" + c + ", manufacturer:" + d + ", model:" + f + ", osVersion:" + g
                + ", incremental:" + h + ", capabilities:" + i + ")";
    }
}
