// Stand-in for the Amazon WhisperLink SDK Thrift struct DeviceCallback (not on Maven Central); fields keep the SDK's obfuscated names.
package com.amazon.whisperlink.service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class DeviceCallback {
    private static final TStruct STRUCT_DESC = new TStruct("DeviceCallback");
    public static final TField B_FIELD_DESC = new TField("b", (byte) 12, (short) 1);
    public static final TField C_FIELD_DESC = new TField("c", (byte) 12, (short) 2);
    public static final TField D_FIELD_DESC = new TField("d", (byte) 11, (short) 3);
    public Device b;
    public Description c;
    public String d;

    public DeviceCallback() {
    }

    public DeviceCallback(DeviceCallback other) {
        if (other.b != null) {
            this.b = new Device(other.b);
        }
        if (other.c != null) {
            this.c = new Description(other.c);
        }
        this.d = other.d;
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

    public void write(TProtocol oprot) throws TException {
        oprot.writeStructBegin(STRUCT_DESC);
        if (this.b != null) {
            oprot.writeFieldBegin(B_FIELD_DESC);
            this.b.h(oprot);
            oprot.writeFieldEnd();
        }
        if (this.c != null) {
            oprot.writeFieldBegin(C_FIELD_DESC);
            this.c.c(oprot);
            oprot.writeFieldEnd();
        }
        if (this.d != null) {
            oprot.writeFieldBegin(D_FIELD_DESC);
            oprot.writeString(this.d);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public DeviceCallback(Description callbackService, Device device) {
        this.c = callbackService;
        this.b = device;
    }

    /** Deep copy. */
    public DeviceCallback a() {
        return new DeviceCallback(this);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DeviceCallback)) {
            return false;
        }
        DeviceCallback other = (DeviceCallback) o;
        return java.util.Objects.equals(b, other.b) && java.util.Objects.equals(c, other.c) && java.util.Objects.equals(d, other.d);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(b, c, d);
    }

    @Override
    public String toString() {
        return "DeviceCallback(device:" + b + ", callbackService:" + c + ", commChannelId:" + d + ")";
    }

    // The engine's own protocol (app.thrift.protocol.AbstractProtocol) reads and writes through libthrift's.
    public void c(app.thrift.protocol.AbstractProtocol protocol) throws TException {
        read(protocol.thrift());
    }

    public void d(app.thrift.protocol.AbstractProtocol protocol) throws TException {
        write(protocol.thrift());
    }
}
