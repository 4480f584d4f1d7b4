// Stand-in for the Amazon Fling SDK SimplePlayer Thrift service structs (not on Maven Central).
package com.amazon.whisperlink.service.fling.media;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public final class SimplePlayer {
    private SimplePlayer() {
    }

    public static class getMediaInfo_args {
        private static final TStruct STRUCT_DESC = new TStruct("getMediaInfo_args");

        public getMediaInfo_args() {
        }

        public void a(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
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
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class getMediaInfo_result {
        private static final TStruct STRUCT_DESC = new TStruct("getMediaInfo_result");
        public static final TField B_FIELD_DESC = new TField("b", (byte) 12, (short) 0);
        public static final TField C_FIELD_DESC = new TField("c", (byte) 12, (short) 1);
        public SimplePlayerMediaInfo b;
        public SimplePlayerException c;

        public getMediaInfo_result() {
        }

        public void a(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                    case 0:
                        if (field.type == (byte) 12) {
                            this.b = new SimplePlayerMediaInfo();
                            this.b.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case 1:
                        if (field.type == (byte) 12) {
                            this.c = new SimplePlayerException();
                            this.c.a(iprot);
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
                this.b.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.c != null) {
                oprot.writeFieldBegin(C_FIELD_DESC);
                this.c.b(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * In this stub the args struct has no read or write methods, unlike a Thrift-generated args
     * class, which can serialize itself even when it carries no fields.
     */
    public static class getDuration_args {
    }

    // b is the duration, c the declared exception; d[0] says whether b was set.
    public static class getDuration_result {
        /**
         * In this stub the result struct holds only its fields and has no read or write methods,
         * unlike a Thrift-generated result class, which serializes them.
         */
        public long b;
        public SimplePlayerException c;
        public final boolean[] d = new boolean[1];
    }

    // b is the media URL the player is to show or play.
    public static class setMediaSource_args {
        private static final TStruct STRUCT_DESC = new TStruct("setMediaSource_args");
        public static final TField B_FIELD_DESC = new TField("b", (byte) 11, (short) 1);
        public String b;

        public setMediaSource_args() {
        }

        public void a(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                if (field.id == 1 && field.type == (byte) 11) {
                    this.b = iprot.readString();
                } else {
                    TProtocolUtil.skip(iprot, field.type);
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
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    // As stop's: no value, the player's exception as field 1.
    public static class setMediaSource_result extends stop_result {
    }

    public static class stop_args {
        private static final TStruct STRUCT_DESC = new TStruct("stop_args");

        public stop_args() {
        }

        public void a(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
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
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class stop_result {
        private static final TStruct STRUCT_DESC = new TStruct("stop_result");
        public static final TField B_FIELD_DESC = new TField("b", (byte) 12, (short) 1);
        public SimplePlayerException b;

        public stop_result() {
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
                            this.b = new SimplePlayerException();
                            this.b.a(iprot);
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
                this.b.b(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }
}
