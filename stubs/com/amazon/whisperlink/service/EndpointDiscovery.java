// Stand-in for the Amazon WhisperLink SDK EndpointDiscovery Thrift service structs (not on Maven Central).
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
 * Groups the Thrift argument and result structs of three discovery calls. addServiceFilter,
 * removeServiceFilter and refresh share one argument shape: a string at field 1 and a
 * DeviceCallback struct at field 2, each written only when non-null. Each subclass passes its own
 * struct name to the shared base. The two filter results are empty structs. refresh_result carries
 * one boolean at field 0, which is written only when c[0] is set, and reading that field sets
 * c[0]. FilterArgs reads with a and writes with b, while the result classes read with b and write
 * with a; every reader skips unknown ids and fields with the wrong wire type.
 */
public final class EndpointDiscovery {
    private EndpointDiscovery() {
    }

    // The three calls' arguments are one struct shape (a name and a callback) under their own names.
    public static class FilterArgs {
        private final TStruct structDesc;
        public static final TField B_FIELD_DESC = new TField("b", (byte) 11, (short) 1);
        public static final TField C_FIELD_DESC = new TField("c", (byte) 12, (short) 2);
        public String b;
        public DeviceCallback c;

        FilterArgs(String name) {
            structDesc = new TStruct(name);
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
                            this.c = new DeviceCallback();
                            this.c.read(iprot);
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
            oprot.writeStructBegin(structDesc);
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
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    // Adding and removing a filter answer with an empty struct under their own names.
    public static class EmptyResult {
        private final TStruct structDesc;

        EmptyResult(String name) {
            structDesc = new TStruct(name);
        }

        public void b(TProtocol iprot) throws TException {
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

        public void a(TProtocol oprot) throws TException {
            oprot.writeStructBegin(structDesc);
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class addServiceFilter_args extends FilterArgs {
        public addServiceFilter_args() {
            super("addServiceFilter_args");
        }
    }

    public static class addServiceFilter_result extends EmptyResult {
        public addServiceFilter_result() {
            super("addServiceFilter_result");
        }
    }

    public static class removeServiceFilter_args extends FilterArgs {
        public removeServiceFilter_args() {
            super("removeServiceFilter_args");
        }
    }

    public static class removeServiceFilter_result extends EmptyResult {
        public removeServiceFilter_result() {
            super("removeServiceFilter_result");
        }
    }

    public static class refresh_args extends FilterArgs {
        public refresh_args() {
            super("refresh_args");
        }
    }

    public static class refresh_result {
        private static final TStruct STRUCT_DESC = new TStruct("refresh_result");
        public static final TField d = new TField("b", (byte) 2, (short) 0);
        public boolean b;
        /** Which primitive fields are set, in declaration order. */
        public boolean[] c = new boolean[1];

        public refresh_result() {
        }

        public void b(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                    case 0:
                        if (field.type == (byte) 2) {
                            this.b = iprot.readBool();
                            this.c[0] = true;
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

        public void a(TProtocol oprot) throws TException {
            oprot.writeStructBegin(STRUCT_DESC);
            if (this.c[0]) {
                oprot.writeFieldBegin(d);
                oprot.writeBool(this.b);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }
}
