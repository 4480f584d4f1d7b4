// Stand-in for the Amazon Fling SDK Thrift struct SimplePlayerStatus (not on Maven Central): state, condition, mute, mediaInfo-changed, volume, seek mode.
package com.amazon.whisperlink.service.fling.media;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class SimplePlayerStatus {
    private static final TStruct STRUCT_DESC = new TStruct("SimplePlayerStatus");
    public static final TField B_FIELD_DESC = new TField("b", (byte) 8, (short) 1);
    public static final TField C_FIELD_DESC = new TField("c", (byte) 8, (short) 2);
    public static final TField D_FIELD_DESC = new TField("d", (byte) 2, (short) 3);
    public static final TField F_FIELD_DESC = new TField("f", (byte) 2, (short) 4);
    public static final TField G_FIELD_DESC = new TField("g", (byte) 8, (short) 5);
    public static final TField H_FIELD_DESC = new TField("h", (byte) 8, (short) 6);
    public int b;
    public int c;
    public boolean d;
    public boolean f;
    public int g;
    public int h;
    /** Which primitive fields are set, in declaration order. */
    public boolean[] i = new boolean[6];

    public SimplePlayerStatus() {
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
                    if (field.type == (byte) 8) {
                        this.b = iprot.readI32();
                        this.i[0] = true;
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2:
                    if (field.type == (byte) 8) {
                        this.c = iprot.readI32();
                        this.i[1] = true;
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 3:
                    if (field.type == (byte) 2) {
                        this.d = iprot.readBool();
                        this.i[2] = true;
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 4:
                    if (field.type == (byte) 2) {
                        this.f = iprot.readBool();
                        this.i[3] = true;
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 5:
                    if (field.type == (byte) 8) {
                        this.g = iprot.readI32();
                        this.i[4] = true;
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 6:
                    if (field.type == (byte) 8) {
                        this.h = iprot.readI32();
                        this.i[5] = true;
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
        if (this.i[0]) {
            oprot.writeFieldBegin(B_FIELD_DESC);
            oprot.writeI32(this.b);
            oprot.writeFieldEnd();
        }
        if (this.i[1]) {
            oprot.writeFieldBegin(C_FIELD_DESC);
            oprot.writeI32(this.c);
            oprot.writeFieldEnd();
        }
        if (this.i[2]) {
            oprot.writeFieldBegin(D_FIELD_DESC);
            oprot.writeBool(this.d);
            oprot.writeFieldEnd();
        }
        if (this.i[3]) {
            oprot.writeFieldBegin(F_FIELD_DESC);
            oprot.writeBool(this.f);
            oprot.writeFieldEnd();
        }
        if (this.i[4]) {
            oprot.writeFieldBegin(G_FIELD_DESC);
            oprot.writeI32(this.g);
            oprot.writeFieldEnd();
        }
        if (this.i[5]) {
            oprot.writeFieldBegin(H_FIELD_DESC);
            oprot.writeI32(this.h);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }
}
