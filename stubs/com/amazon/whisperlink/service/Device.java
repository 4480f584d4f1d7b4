// Stand-in for the Amazon WhisperLink SDK Thrift struct Device (not on Maven Central); fields keep the SDK's obfuscated names.
package com.amazon.whisperlink.service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class Device {
    private static final TStruct STRUCT_DESC = new TStruct("Device");
    public static final TField B_FIELD_DESC = new TField("b", (byte) 11, (short) 1);
    public static final TField C_FIELD_DESC = new TField("c", (byte) 11, (short) 2);
    public static final TField D_FIELD_DESC = new TField("d", (byte) 8, (short) 3);
    public static final TField F_FIELD_DESC = new TField("f", (byte) 12, (short) 4);
    public static final TField G_FIELD_DESC = new TField("g", (byte) 13, (short) 5);
    public static final TField H_FIELD_DESC = new TField("h", (byte) 11, (short) 6);
    public static final TField I_FIELD_DESC = new TField("i", (byte) 11, (short) 7);
    public static final TField J_FIELD_DESC = new TField("j", (byte) 11, (short) 8);
    public static final TField K_FIELD_DESC = new TField("k", (byte) 8, (short) 9);
    public String b;
    public String c;
    public int d;
    public ExtendedInfo f;
    public HashMap<String, Route> g;
    public String h;
    public String i;
    public String j;
    public int k;
    /** Which primitive fields are set, in declaration order. */
    public boolean[] l = new boolean[2];

    public Device() {
    }

    public Device(Device other) {
        this.b = other.b;
        this.c = other.c;
        this.d = other.d;
        if (other.f != null) {
            this.f = new ExtendedInfo(other.f);
        }
        if (other.g != null) {
            // The copy shares each Route object with the source device, whereas a Thrift-generated
            // copy constructor makes a new copy of each Route value.
            this.g = new HashMap<>(other.g);
        }
        this.h = other.h;
        this.i = other.i;
        this.j = other.j;
        this.k = other.k;
        System.arraycopy(other.l, 0, this.l, 0, other.l.length);
    }

    public void d(TProtocol iprot) throws TException {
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
                        this.l[0] = true;
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 4:
                    if (field.type == (byte) 12) {
                        this.f = new ExtendedInfo();
                        this.f.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 5:
                    if (field.type == (byte) 13) {
                        org.apache.thrift.protocol.TMap _m0 = iprot.readMapBegin();
                        this.g = new HashMap<String, Route>(2 * _m0.size);
                        for (int _i0 = 0; _i0 < _m0.size; ++_i0) {
                            String _k0;
                            Route _v0;
                            _k0 = iprot.readString();
                            _v0 = new Route();
                            _v0.read(iprot);
                            this.g.put(_k0, _v0);
                        }
                        iprot.readMapEnd();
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
                    if (field.type == (byte) 11) {
                        this.i = iprot.readString();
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
                case 9:
                    if (field.type == (byte) 8) {
                        this.k = iprot.readI32();
                        this.l[1] = true;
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

    public void h(TProtocol oprot) throws TException {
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
        if (this.l[0]) {
            oprot.writeFieldBegin(D_FIELD_DESC);
            oprot.writeI32(this.d);
            oprot.writeFieldEnd();
        }
        if (this.f != null) {
            oprot.writeFieldBegin(F_FIELD_DESC);
            this.f.write(oprot);
            oprot.writeFieldEnd();
        }
        if (this.g != null) {
            oprot.writeFieldBegin(G_FIELD_DESC);
            oprot.writeMapBegin(new org.apache.thrift.protocol.TMap((byte) 11, (byte) 12, this.g.size()));
            for (java.util.Map.Entry<String, Route> _e0 : this.g.entrySet()) {
                oprot.writeString(_e0.getKey());
                _e0.getValue().write(oprot);
            }
            oprot.writeMapEnd();
            oprot.writeFieldEnd();
        }
        if (this.h != null) {
            oprot.writeFieldBegin(H_FIELD_DESC);
            oprot.writeString(this.h);
            oprot.writeFieldEnd();
        }
        if (this.i != null) {
            oprot.writeFieldBegin(I_FIELD_DESC);
            oprot.writeString(this.i);
            oprot.writeFieldEnd();
        }
        if (this.j != null) {
            oprot.writeFieldBegin(J_FIELD_DESC);
            oprot.writeString(this.j);
            oprot.writeFieldEnd();
        }
        if (this.l[1]) {
            oprot.writeFieldBegin(K_FIELD_DESC);
            oprot.writeI32(this.k);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /** Sets the device type and marks it set. */
    public void e(int deviceType) {
        this.d = deviceType;
        this.l[0] = true;
    }

    /** Sets k (field 9) and marks it set. */
    public void f(int value) {
        this.k = value;
        this.l[1] = true;
    }

    /** Number of routes. */
    public int b() {
        return this.g == null ? 0 : this.g.size();
    }

    /** Puts one route under its channel name. */
    public void c(String channel, Route route) {
        if (this.g == null) {
            this.g = new HashMap<>();
        }
        this.g.put(channel, route);
    }

    /** Field-by-field equality, as the generated Thrift equals(Device). */
    public boolean a(Device other) {
        return other != null && java.util.Objects.equals(b, other.b) && java.util.Objects.equals(c, other.c)
                && d == other.d && java.util.Objects.equals(f, other.f) && java.util.Objects.equals(g, other.g)
                && java.util.Objects.equals(h, other.h) && java.util.Objects.equals(i, other.i)
                && java.util.Objects.equals(j, other.j) && k == other.k;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Device && a((Device) other);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(b, c, d, f, g, h, i, j, k);
    }

    @Override
    public String toString() {
        return "Device(friendlyName:" + b + ", uuid:" + c + ", deviceType:" + d + ", exInfo:" + f + ", routes:" + g
                + ", accountHint:" + h + ", familyHint:" + i + ", cdsId:" + j + ", dpv:" + k + ")";
    }

    // The engine's own protocol (app.thrift.protocol.AbstractProtocol) reads and writes through libthrift's.
    public void d(app.thrift.protocol.AbstractProtocol protocol) throws TException {
        d(protocol.thrift());
    }

    public void h(app.thrift.protocol.AbstractProtocol protocol) throws TException {
        h(protocol.thrift());
    }
}
