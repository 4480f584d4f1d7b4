// Stand-in for the Amazon Fling SDK SimplePlayerStatusCb Thrift service structs (not on Maven Central).
package com.amazon.whisperlink.service.fling.media;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public final class SimplePlayerStatusCb {
    private SimplePlayerStatusCb() {
    }

    public static class onStatusChanged_args {
        private static final TStruct STRUCT_DESC = new TStruct("onStatusChanged_args");
        public static final TField B_FIELD_DESC = new TField("b", (byte) 11, (short) 1);
        public static final TField C_FIELD_DESC = new TField("c", (byte) 12, (short) 2);
        public static final TField D_FIELD_DESC = new TField("d", (byte) 10, (short) 3);
        public String b;
        public SimplePlayerStatus c;
        public long d;
        /** Which primitive fields are set, in declaration order. */
        public boolean[] f = new boolean[1];

        public onStatusChanged_args() {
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
                        if (field.type == (byte) 12) {
                            this.c = new SimplePlayerStatus();
                            this.c.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case 3:
                        if (field.type == (byte) 10) {
                            this.d = iprot.readI64();
                            this.f[0] = true;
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
                this.c.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.f[0]) {
                oprot.writeFieldBegin(D_FIELD_DESC);
                oprot.writeI64(this.d);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }
}
