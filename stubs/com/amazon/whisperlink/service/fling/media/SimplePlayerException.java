// Stand-in for the Amazon Fling SDK Thrift exception SimplePlayerException (not on Maven Central).
package com.amazon.whisperlink.service.fling.media;

import app.thrift.protocol.AbstractProtocol;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

public class SimplePlayerException extends TException {
    private static final TStruct STRUCT_DESC = new TStruct("SimplePlayerException");
    private static final TField MESSAGE_FIELD_DESC = new TField("message", TType.STRING, (short) 1);
    public String b;

    public SimplePlayerException() {
    }

    @Override
    public String getMessage() {
        return b;
    }

    public void a(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            if (field.type == TType.STOP) {
                break;
            }
            if (field.id == 1 && field.type == TType.STRING) {
                b = iprot.readString();
            } else {
                TProtocolUtil.skip(iprot, field.type);
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
    }

    // The same read over the tree's protocol class (its Thrift role: libthrift's protocol), which
    // ProfileInstallerHelper's player call reads with.
    public void a(AbstractProtocol iprot) throws TException {
        a(iprot.thrift());
    }

    public void b(TProtocol oprot) throws TException {
        oprot.writeStructBegin(STRUCT_DESC);
        if (b != null) {
            oprot.writeFieldBegin(MESSAGE_FIELD_DESC);
            oprot.writeString(b);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }
}
