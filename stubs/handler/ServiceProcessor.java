// Stand-in for the Amazon WhisperLink SDK's DeviceManager Thrift processor (R8-renamed handler.ServiceProcessor,
// not on Maven Central): reads one exchangeServices(1: DeviceServices, 2: string) call, runs it on the
// handler and writes its DeviceServices answer; any other method gets an UNKNOWN_METHOD exception.
package handler;

import com.amazon.whisperlink.service.DeviceServices;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

import registrar.DeviceManagerApi;

public final class ServiceProcessor implements aa.c_2 {
    public final int kind;
    public DeviceManagerApi handler;

    public ServiceProcessor(int kind, boolean unused) {
        this.kind = kind;
    }

    @Override
    public boolean u(H6.a_2 input, H6.a_2 output) throws TException {
        TMessage call = input.readMessageBegin();
        DeviceServices sent = null;
        String explorerId = null;
        input.readStructBegin();
        while (true) {
            TField field = input.readFieldBegin();
            if (field.type == TType.STOP) {
                break;
            }
            if (field.id == 1 && field.type == TType.STRUCT) {
                sent = new DeviceServices();
                sent.read(input);
            } else if (field.id == 2 && field.type == TType.STRING) {
                explorerId = input.readString();
            } else {
                TProtocolUtil.skip(input, field.type);
            }
            input.readFieldEnd();
        }
        input.readStructEnd();
        input.readMessageEnd();
        // Arguments are parsed before the name check, whereas Thrift processors skip an unknown
        // call's arguments unparsed.
        if (!"exchangeServices".equals(call.name)) {
            output.writeMessageBegin(new TMessage(call.name, TMessageType.EXCEPTION, call.seqid));
            new TApplicationException(TApplicationException.UNKNOWN_METHOD, "Invalid method name: '" + call.name + "'").write(output);
        } else {
            DeviceServices answer;
            try {
                answer = handler.exchangeServices(sent, explorerId);
            } catch (TException e) {
                // The caller gets the failure as the call's answer; the connection stays up.
                output.writeMessageBegin(new TMessage(call.name, TMessageType.EXCEPTION, call.seqid));
                new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage()).write(output);
                output.writeMessageEnd();
                output.getTransport().flush();
                return true;
            }
            output.writeMessageBegin(new TMessage(call.name, TMessageType.REPLY, call.seqid));
            output.writeStructBegin(new TStruct("exchangeServices_result"));
            output.writeFieldBegin(new TField("success", TType.STRUCT, (short) 0));
            // A null answer throws here; Thrift's generated result struct omits an unset success
            // field.
            answer.write(output);
            output.writeFieldEnd();
            output.writeFieldStop();
            output.writeStructEnd();
        }
        output.writeMessageEnd();
        output.getTransport().flush();
        return true;
    }
}
