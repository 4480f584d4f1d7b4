// Stand-in for the Amazon WhisperLink SDK Thrift struct Route (not on Maven Central); fields keep the SDK's obfuscated names.
package com.amazon.whisperlink.service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class Route {
    private static final TStruct STRUCT_DESC = new TStruct("Route");
    public static final TField B_FIELD_DESC = new TField("b", (byte) 11, (short) 1);
    public static final TField C_FIELD_DESC = new TField("c", (byte) 11, (short) 2);
    public static final TField D_FIELD_DESC = new TField("d", (byte) 11, (short) 3);
    public static final TField F_FIELD_DESC = new TField("f", (byte) 11, (short) 4);
    public static final TField G_FIELD_DESC = new TField("g", (byte) 8, (short) 5);
    public static final TField H_FIELD_DESC = new TField("h", (byte) 8, (short) 6);
    public String b;
    public String c;
    public String d;
    public String f;
    public int g;
    public int h;
    /** Which primitive fields are set, in declaration order. */
    public boolean[] i = new boolean[2];

    public Route() {
    }

    public Route(Route other) {
        this.b = other.b;
        this.c = other.c;
        this.d = other.d;
        this.f = other.f;
        this.g = other.g;
        this.h = other.h;
        System.arraycopy(other.i, 0, this.i, 0, other.i.length);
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
                    if (field.type == (byte) 8) {
                        this.g = iprot.readI32();
                        this.i[0] = true;
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 6:
                    if (field.type == (byte) 8) {
                        this.h = iprot.readI32();
                        this.i[1] = true;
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
        if (this.i[0]) {
            oprot.writeFieldBegin(G_FIELD_DESC);
            oprot.writeI32(this.g);
            oprot.writeFieldEnd();
        }
        if (this.i[1]) {
            oprot.writeFieldBegin(H_FIELD_DESC);
            oprot.writeI32(this.h);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /** Sets the unsecure port. */
    public void e(int port) {
        this.g = port;
        this.i[0] = true;
    }

    /** Sets the secure port. */
    public void d(int port) {
        this.h = port;
        this.i[1] = true;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Route)) {
            return false;
        }
        Route other = (Route) o;
        return java.util.Objects.equals(b, other.b) && java.util.Objects.equals(c, other.c) && java.util.Objects.equals(d, other.d)
                && java.util.Objects.equals(f, other.f) && g == other.g && h == other.h;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(b, c, d, f, g, h);
    }

    @Override
    public String toString() {
        return "Route(mac:" + b + ", host:" + c + ", ip:" + d + ", uri:" + f + ", unsecurePort:" + g + ", securePort:" + h + ")";
    }
}
