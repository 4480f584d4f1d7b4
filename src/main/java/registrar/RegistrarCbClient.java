/*
 * Implements RegistrarCb as an Apache Thrift client. Each method writes a CALL message (type 1)
 * named after itself, with seqId incremented first, then a struct of the non-null arguments, and
 * flushes the output transport. searchComplete, serviceAdded and serviceRemoved return right after
 * the flush. discoveryComplete then reads a reply from inputProtocol, throwing on an exception
 * message or a sequence mismatch and otherwise skipping every result field. Its checked Thrift
 * errors escape through sneakyThrow because it declares no exceptions.
 */
package registrar;

import com.amazon.whisperlink.service.Description;
import com.amazon.whisperlink.service.Device;
import com.amazon.whisperlink.service.RegistrarCb$discoveryComplete_args;
import com.amazon.whisperlink.service.RegistrarCb$discoveryComplete_result;
import com.amazon.whisperlink.service.RegistrarCb$searchComplete_args;
import com.amazon.whisperlink.service.RegistrarCb$serviceAdded_args;
import com.amazon.whisperlink.service.RegistrarCb$serviceRemoved_args;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;

import component.ComponentProvider;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import text.StringFormatter;

public final class RegistrarCbClient implements ComponentProvider, RegistrarCb {
    public TProtocol inputProtocol;
    public TProtocol outputProtocol;
    /**
     * Pre-incremented before every call, so the first message carries 1; discoveryComplete
     * compares the reply's seqid with the current value.
     */
    public int seqId;

    @Override
    public final void searchComplete(String registrarId) throws TException {
        TMessage message = new TMessage("searchComplete", (byte) 1, ++this.seqId);
        TProtocol protocol = this.outputProtocol;
        protocol.writeMessageBegin(message);
        RegistrarCb$searchComplete_args args = new RegistrarCb$searchComplete_args(0);
        args.b = registrarId;
        protocol.writeStructBegin(new TStruct());
        // A null argument is left out of the struct entirely, so the receiver sees that field as
        // unset.
        if (args.b != null) {
            protocol.writeFieldBegin(RegistrarCb$searchComplete_args.c);
            protocol.writeString(args.b);
            protocol.writeFieldEnd();
        }
        StringFormatter.finishStruct(protocol);
        // Flushing after the struct is finished sends the whole message; nothing is read back for
        // this call.
        protocol.getTransport().flush();
    }

    @Override
    public final void serviceAdded(Device device, Description description, String registrarId) throws TException {
        TMessage message = new TMessage("serviceAdded", (byte) 1, ++this.seqId);
        TProtocol protocol = this.outputProtocol;
        protocol.writeMessageBegin(message);
        RegistrarCb$serviceAdded_args args = new RegistrarCb$serviceAdded_args(0);
        args.b = device;
        args.c = description;
        args.d = registrarId;
        protocol.writeStructBegin(new TStruct());
        // Fields go out in the order device, description, registrar id, each only when non-null.
        if (args.b != null) {
            protocol.writeFieldBegin(RegistrarCb$serviceAdded_args.f);
            args.b.h(protocol);
            protocol.writeFieldEnd();
        }
        if (args.c != null) {
            protocol.writeFieldBegin(RegistrarCb$serviceAdded_args.g);
            args.c.c(protocol);
            protocol.writeFieldEnd();
        }
        if (args.d != null) {
            protocol.writeFieldBegin(RegistrarCb$serviceAdded_args.h);
            protocol.writeString(args.d);
            protocol.writeFieldEnd();
        }
        StringFormatter.finishStruct(protocol);
        protocol.getTransport().flush();
    }

    @Override
    public final void serviceRemoved(Device device, Description description, String registrarId) throws TException {
        TMessage message = new TMessage("serviceRemoved", (byte) 1, ++this.seqId);
        TProtocol protocol = this.outputProtocol;
        protocol.writeMessageBegin(message);
        RegistrarCb$serviceRemoved_args args = new RegistrarCb$serviceRemoved_args(0);
        args.b = device;
        args.c = description;
        args.d = registrarId;
        protocol.writeStructBegin(new TStruct());
        if (args.b != null) {
            protocol.writeFieldBegin(RegistrarCb$serviceRemoved_args.f);
            args.b.h(protocol);
            protocol.writeFieldEnd();
        }
        if (args.c != null) {
            protocol.writeFieldBegin(RegistrarCb$serviceRemoved_args.g);
            args.c.c(protocol);
            protocol.writeFieldEnd();
        }
        if (args.d != null) {
            protocol.writeFieldBegin(RegistrarCb$serviceRemoved_args.h);
            protocol.writeString(args.d);
            protocol.writeFieldEnd();
        }
        StringFormatter.finishStruct(protocol);
        protocol.getTransport().flush();
    }

    @Override
    public final void discoveryComplete(String registrarId) {
        try {
            TMessage message = new TMessage("discoveryComplete", (byte) 1, ++this.seqId);
            TProtocol protocol = this.outputProtocol;
            protocol.writeMessageBegin(message);
            RegistrarCb$discoveryComplete_args args = new RegistrarCb$discoveryComplete_args(0);
            args.b = registrarId;
            protocol.writeStructBegin(new TStruct());
            if (args.b != null) {
                protocol.writeFieldBegin(RegistrarCb$discoveryComplete_args.c);
                protocol.writeString(args.b);
                protocol.writeFieldEnd();
            }
            StringFormatter.finishStruct(protocol);
            protocol.getTransport().flush();
            TProtocol protocol2 = this.inputProtocol;
            TMessage msg = protocol2.readMessageBegin();
            // Type 3 is a Thrift EXCEPTION reply: the application exception is read, the message
            // ended, and the exception thrown.
            if (msg.type == (byte) 3) {
                TApplicationException x = TApplicationException.readFrom(protocol2);
                protocol2.readMessageEnd();
                throw x;
            } else if (msg.seqid != this.seqId) {
                throw new TApplicationException(4, "discoveryComplete failed: out of sequence response");
            } else {
                new RegistrarCb$discoveryComplete_result();
                protocol2.readStructBegin();
                while (true) {
                    // Field type 0 (STOP) ends the struct; every other field is skipped, so the
                    // result's contents are discarded.
                    byte fieldData = protocol2.readFieldBegin().type;
                    if (fieldData == (byte) 0) {
                        break;
                    }
                    TProtocolUtil.skip(protocol2, fieldData);
                    protocol2.readFieldEnd();
                }
                protocol2.readStructEnd();
                protocol2.readMessageEnd();
                return;
            }
        } catch (Throwable thrown) {
            // Rethrown through sneakyThrow so a checked TException leaves this method unwrapped
            // even though it declares no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no cast check happens and the original throwable propagates;
        // the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
