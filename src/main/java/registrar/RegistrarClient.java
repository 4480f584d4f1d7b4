/*
 * A blocking Thrift RPC client for a registrar service. Every public method runs the same cycle:
 * it raises the shared sequence counter, writes a call message carrying its arguments on
 * outputProtocol, flushes the output transport, and then reads the one reply from inputProtocol.
 * In a reply only field id 0 is kept, as the success value. Void calls skip every field. The
 * input, output and counter fields are shared by all calls, so calls on one instance must run one
 * at a time. Exception replies, mismatched sequence ids and absent results all become
 * TApplicationException, and every throwable leaves unwrapped through rethrow.
 */
package registrar;

import component.ComponentProvider;
import app.thrift.protocol.AbstractProtocol;
import protocol.FieldHeader;
import protocol.ListHeader;
import protocol.MessageHeader;
import protocol.ProtocolUtil;
import transport.Transport;
import text.StringFormatter;

import com.amazon.whisperlink.service.ConnectionInfo;
import com.amazon.whisperlink.service.Description;
import com.amazon.whisperlink.service.DescriptionFilter;
import com.amazon.whisperlink.service.Device;
import com.amazon.whisperlink.service.DeviceCallback;
import com.amazon.whisperlink.service.Registrar$addRegistrarListener_args;
import com.amazon.whisperlink.service.Registrar$addRegistrarListener_result;
import com.amazon.whisperlink.service.Registrar$deregisterCallback_args;
import com.amazon.whisperlink.service.Registrar$deregisterCallback_result;
import com.amazon.whisperlink.service.Registrar$deregisterService_args;
import com.amazon.whisperlink.service.Registrar$deregisterService_result;
import com.amazon.whisperlink.service.Registrar$getAvailableExplorers_args;
import com.amazon.whisperlink.service.Registrar$getAvailableExplorers_result;
import com.amazon.whisperlink.service.Registrar$getConnectionInfo_args;
import com.amazon.whisperlink.service.Registrar$getConnectionInfo_result;
import com.amazon.whisperlink.service.Registrar$getDevice_args;
import com.amazon.whisperlink.service.Registrar$getDevice_result;
import com.amazon.whisperlink.service.Registrar$getFilteredServices_args;
import com.amazon.whisperlink.service.Registrar$getFilteredServices_result;
import com.amazon.whisperlink.service.Registrar$getKnownDevices_args;
import com.amazon.whisperlink.service.Registrar$getKnownDevices_result;
import com.amazon.whisperlink.service.Registrar$getLocalRegisteredServices_args;
import com.amazon.whisperlink.service.Registrar$getLocalRegisteredServices_result;
import com.amazon.whisperlink.service.Registrar$getServicesByDevice_args;
import com.amazon.whisperlink.service.Registrar$getServicesByDevice_result;
import com.amazon.whisperlink.service.Registrar$registerCallback_args;
import com.amazon.whisperlink.service.Registrar$registerCallback_result;
import com.amazon.whisperlink.service.Registrar$searchAll_args;
import com.amazon.whisperlink.service.Registrar$searchAll_result;

import java.util.ArrayList;
import java.util.List;

import com.amazon.whisperplay.thrift.TApplicationException;

/**
 * Blocking Thrift client for the registrar. Each method writes one CALL, flushes, then reads
 * exactly one reply. Several Java names differ from the names sent on the wire: removeService sends
 * deregisterService, getServicesForDevice sends getServicesByDevice, searchServices sends
 * getFilteredServices, getDevices sends getLocalRegisteredServices, findServices sends
 * getKnownDevices, and getServices sends getAvailableExplorers.
 */
public final class RegistrarClient implements ComponentProvider, RegistrarService {

    /**
     * Reply side of every call, read only after the request has been flushed. It must be set
     * before any method runs, because each method dereferences it without a null check.
     */
    public AbstractProtocol inputProtocol;

    /**
     * Request side of every call. Its transport field is cast to Transport and flushed at the end
     * of each request, so it must hold a Transport or the call fails with ClassCastException after
     * the request body has been written.
     */
    public AbstractProtocol outputProtocol;

    /**
     * Counter shared by all methods. Each call pre-increments it, so the first request carries 1
     * and the next carries 2. The reply check compares against this field rather than a local
     * copy, so an interleaved call on the same instance would change the value being compared.
     * Past Integer.MAX_VALUE it wraps to negative numbers, which still match as long as the reply
     * repeats the id sent.
     */
    public int sequenceId = 0;

    /**
     * Sends deregisterCallback with the callback as its only argument and blocks for the reply. It
     * returns normally only after the reply's field stop, struct end and message end have all been
     * consumed.
     */
    @Override
    public final void unregisterCallback(DeviceCallback callback) {
        try {
            // The increment happens inside the header constructor call, so the id written here is
            // the same value the sequence check compares later in this call.
            MessageHeader tMessage = new MessageHeader("deregisterCallback", (byte) 1, ++this.sequenceId);
            AbstractProtocol output = this.outputProtocol;
            output.writeMessageBegin(tMessage);
            Registrar$deregisterCallback_args args = new Registrar$deregisterCallback_args(0);
            args.b = callback;
            output.writeStructBegin();
            // A null callback is left out entirely, so the request then carries an empty argument
            // struct rather than a null field.
            if (args.b != null) {
                output.writeFieldBegin(Registrar$deregisterCallback_args.c);
                // The callback's d method is given the output protocol between the field begin and
                // field end markers, so whatever it writes lands inside this field.
                args.b.d(output);
                output.writeFieldEnd();
            }
            // Closes the argument part through StringFormatter.endArguments. In contrast,
            // getDevices and getServices write field stop, struct end and message end inline, and
            // addService and createCallback do the same after their last field.
            StringFormatter.endArguments(output);
            ((Transport) output.transport).flush();
            // Reading starts only after the flush, so the whole request has left the output buffer
            // before this thread blocks waiting on the reply.
            AbstractProtocol input = this.inputProtocol;
            MessageHeader response = input.readMessageBegin();
            // Type 3 is Thrift's EXCEPTION message. The exception is built from the input, and the
            // message end is consumed before throwing, so the input is left at the start of the
            // next message.
            if (response.type == 3) {
                TApplicationException exception = TApplicationException.a(input);
                input.readMessageEnd();
                throw exception;
            }
            // A reply whose id differs from the counter fails with code 4, which is Thrift's bad
            // sequence id. This happens before the reply struct is read, so its body stays unread
            // in the input.
            if (response.sequenceId != this.sequenceId) {
                throw new TApplicationException(4, "deregisterCallback failed: out of sequence response");
            }
            new Registrar$deregisterCallback_result();
            input.readStructBegin();
            // A void reply has nothing to keep. Every field is skipped, whatever its id or type,
            // until a stop marker of type 0 ends the struct and the method returns.
            while (true) {
                byte fieldType = input.readFieldBegin().type;
                if (fieldType != 0) {
                    ProtocolUtil.skip(input, fieldType);
                    input.readFieldEnd();
                } else {
                    input.readStructEnd();
                    input.readMessageEnd();
                    return;
                }
            }
        } catch (Throwable thrown) {
            // rethrow never returns; the throw keyword here only tells the compiler that this path
            // ends. Every throwable leaves unchanged rather than wrapped, including the
            // TApplicationException values thrown inside the try and any IO or runtime failure
            // from the protocols.
            throw rethrow(thrown);
        }
    }

    /**
     * Sends searchAll with a description, a list of strings and a boolean, then waits for an empty
     * reply that is consumed and discarded in the same way as the other void calls.
     */
    @Override
    public final void addService(Description description, List services, boolean flag) {
        try {
            MessageHeader tMessage = new MessageHeader("searchAll", (byte) 1, ++this.sequenceId);
            AbstractProtocol output = this.outputProtocol;
            output.writeMessageBegin(tMessage);
            Registrar$searchAll_args args = new Registrar$searchAll_args(0);
            // A single-slot flag array for the one primitive argument. It is raised right after
            // the boolean is stored, and handed to the args object before the values are assigned.
            boolean[] isSet = new boolean[1];
            args.f = isSet;
            args.b = description;
            args.c = services;
            args.d = flag;
            isSet[0] = true;
            output.writeStructBegin();
            // The description and the list are each omitted when null. The boolean field further
            // down is always written, so a request with both null still carries one field.
            if (args.b != null) {
                output.writeFieldBegin(Registrar$searchAll_args.g);
                // The description's c method is given the output protocol inside its field
                // markers. removeService uses the same method for its description.
                args.b.c(output);
                output.writeFieldEnd();
            }
            if (args.c != null) {
                output.writeFieldBegin(Registrar$searchAll_args.h);
                // The list header carries element type 11 (Thrift string) and the element count;
                // with three names the header says 3 and three writeString calls follow. Because
                // the cast is unchecked, a non-String element fails with ClassCastException inside
                // the loop, after part of the request has already been written.
                output.writeListBegin(new ListHeader((byte) 11, args.c.size()));
                for (String str : (List<String>) args.c) {
                    output.writeString(str);
                }
                output.writeListEnd();
                output.writeFieldEnd();
            }
            // The boolean is written unconditionally, so false travels as an explicit field and is
            // never dropped from the request.
            output.writeFieldBegin(Registrar$searchAll_args.i);
            output.writeBool(args.d);
            output.writeFieldEnd();
            // The request is closed inline here with field stop, struct end and message end,
            // before the flush that sends it.
            output.writeFieldStop();
            output.writeStructEnd();
            output.writeMessageEnd();
            ((Transport) output.transport).flush();
            AbstractProtocol input = this.inputProtocol;
            MessageHeader response = input.readMessageBegin();
            if (response.type == 3) {
                TApplicationException exception = TApplicationException.a(input);
                input.readMessageEnd();
                throw exception;
            }
            if (response.sequenceId != this.sequenceId) {
                throw new TApplicationException(4, "searchAll failed: out of sequence response");
            }
            new Registrar$searchAll_result();
            input.readStructBegin();
            while (true) {
                // As in the other void calls, field ids are not examined; any reply content other
                // than the stop marker is skipped.
                byte fieldType = input.readFieldBegin().type;
                if (fieldType != 0) {
                    ProtocolUtil.skip(input, fieldType);
                    input.readFieldEnd();
                } else {
                    input.readStructEnd();
                    input.readMessageEnd();
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Sends registerCallback with two strings and three numbers, and returns the DeviceCallback
     * taken from field 0 of the reply.
     */
    @Override
    public final DeviceCallback createCallback(String tagFilter, String tag, int size, short id, int abstractCost) {
        try {
            MessageHeader tMessage = new MessageHeader("registerCallback", (byte) 1, ++this.sequenceId);
            AbstractProtocol output = this.outputProtocol;
            output.writeMessageBegin(tMessage);
            Registrar$registerCallback_args args = new Registrar$registerCallback_args(0);
            // Three slots track the three primitive arguments in order: size, id and abstractCost.
            // Each slot is raised right after its value is stored.
            boolean[] isSet = new boolean[3];
            args.h = isSet;
            args.b = tagFilter;
            args.c = tag;
            args.d = size;
            isSet[0] = true;
            args.f = id;
            isSet[1] = true;
            args.g = abstractCost;
            isSet[2] = true;
            output.writeStructBegin();
            // Only the two strings can be absent; null ones are left out. The three numbers below
            // are always written, so zero is sent as an explicit value.
            if (args.b != null) {
                output.writeFieldBegin(Registrar$registerCallback_args.i);
                output.writeString(args.b);
                output.writeFieldEnd();
            }
            if (args.c != null) {
                output.writeFieldBegin(Registrar$registerCallback_args.j);
                output.writeString(args.c);
                output.writeFieldEnd();
            }
            // size and abstractCost go out as i32 and id as i16, which matches the Java parameter
            // types, so no value is narrowed on the way out.
            output.writeFieldBegin(Registrar$registerCallback_args.k);
            output.writeI32(args.d);
            output.writeFieldEnd();
            output.writeFieldBegin(Registrar$registerCallback_args.l);
            output.writeI16(args.f);
            output.writeFieldEnd();
            output.writeFieldBegin(Registrar$registerCallback_args.m);
            output.writeI32(args.g);
            output.writeFieldEnd();
            output.writeFieldStop();
            output.writeStructEnd();
            output.writeMessageEnd();
            ((Transport) output.transport).flush();
            AbstractProtocol input = this.inputProtocol;
            MessageHeader response = input.readMessageBegin();
            if (response.type == 3) {
                TApplicationException exception = TApplicationException.a(input);
                input.readMessageEnd();
                throw exception;
            }
            if (response.sequenceId != this.sequenceId) {
                throw new TApplicationException(4, "registerCallback failed: out of sequence response");
            }
            Registrar$registerCallback_result result = new Registrar$registerCallback_result();
            input.readStructBegin();
            while (true) {
                FieldHeader field = input.readFieldBegin();
                byte fieldType = field.type;
                if (fieldType != 0) {
                    // Only field id 0 holds the success value, and every other id is skipped. For
                    // id 0 the value is read only when its type is 12 (Thrift struct). Any other
                    // type is skipped and leaves the result unset.
                    if (field.id != 0) {
                        ProtocolUtil.skip(input, fieldType);
                    } else if (fieldType == 12) {
                        // The callback is attached to the result before its c method consumes the
                        // struct from the input. If id 0 came twice, the later one would replace
                        // the earlier.
                        DeviceCallback deviceCallback = new DeviceCallback();
                        result.b = deviceCallback;
                        deviceCallback.c(input);
                    } else {
                        ProtocolUtil.skip(input, fieldType);
                    }
                    input.readFieldEnd();
                } else {
                    input.readStructEnd();
                    input.readMessageEnd();
                    // If the reply carried no struct-typed field 0, for example just a stop
                    // marker, result.b is still null. Code 5 (missing result) is then thrown,
                    // after the message has been fully consumed.
                    DeviceCallback resultCallback = result.b;
                    if (resultCallback != null) {
                        return resultCallback;
                    }
                    throw new TApplicationException(5, "registerCallback failed: unknown result");
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Sends deregisterService with one description and reads back an empty reply. It has the same
     * request and reply shape as unregisterCallback.
     */
    @Override
    public final void removeService(Description removeDescription) {
        try {
            MessageHeader tMessage = new MessageHeader("deregisterService", (byte) 1, ++this.sequenceId);
            AbstractProtocol output = this.outputProtocol;
            output.writeMessageBegin(tMessage);
            Registrar$deregisterService_args args = new Registrar$deregisterService_args(0);
            args.b = removeDescription;
            output.writeStructBegin();
            // A null description yields an empty argument struct instead of an error on the client
            // side.
            if (args.b != null) {
                output.writeFieldBegin(Registrar$deregisterService_args.c);
                args.b.c(output);
                output.writeFieldEnd();
            }
            StringFormatter.endArguments(output);
            ((Transport) output.transport).flush();
            AbstractProtocol input = this.inputProtocol;
            MessageHeader response = input.readMessageBegin();
            if (response.type == 3) {
                TApplicationException exception = TApplicationException.a(input);
                input.readMessageEnd();
                throw exception;
            }
            if (response.sequenceId != this.sequenceId) {
                throw new TApplicationException(4, "deregisterService failed: out of sequence response");
            }
            new Registrar$deregisterService_result();
            input.readStructBegin();
            while (true) {
                byte fieldType = input.readFieldBegin().type;
                if (fieldType != 0) {
                    ProtocolUtil.skip(input, fieldType);
                    input.readFieldEnd();
                } else {
                    input.readStructEnd();
                    input.readMessageEnd();
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Sends getServicesByDevice with a device, and returns the list of Description objects from
     * field 0 of the reply.
     */
    @Override
    public final List getServicesForDevice(Device device) {
        try {
            MessageHeader tMessage = new MessageHeader("getServicesByDevice", (byte) 1, ++this.sequenceId);
            AbstractProtocol output = this.outputProtocol;
            output.writeMessageBegin(tMessage);
            Registrar$getServicesByDevice_args args = new Registrar$getServicesByDevice_args(0);
            args.b = device;
            output.writeStructBegin();
            if (args.b != null) {
                output.writeFieldBegin(Registrar$getServicesByDevice_args.c);
                // The device's h method is given the output protocol inside its field markers.
                // Where Device objects are read back, in findServices, getDevice and
                // getConnectionInfo, d is used instead.
                args.b.h(output);
                output.writeFieldEnd();
            }
            StringFormatter.endArguments(output);
            ((Transport) output.transport).flush();
            AbstractProtocol input = this.inputProtocol;
            MessageHeader response = input.readMessageBegin();
            if (response.type == 3) {
                TApplicationException exception = TApplicationException.a(input);
                input.readMessageEnd();
                throw exception;
            }
            if (response.sequenceId != this.sequenceId) {
                throw new TApplicationException(4, "getServicesByDevice failed: out of sequence response");
            }
            Registrar$getServicesByDevice_result result = new Registrar$getServicesByDevice_result();
            input.readStructBegin();
            while (true) {
                FieldHeader field = input.readFieldBegin();
                byte fieldType = field.type;
                if (fieldType != 0) {
                    if (field.id != 0) {
                        ProtocolUtil.skip(input, fieldType);
                    } else if (fieldType == 15) {
                        ListHeader listHeader = input.readListBegin();
                        result.b = new ArrayList(listHeader.size);
                        for (int i = 0; i < listHeader.size; i++) {
                            Description description = new Description();
                            // Each element is read by the Description's b method directly from the
                            // input, so elements must arrive as whole structs, one after another.
                            description.b(input);
                            result.b.add(description);
                        }
                        input.readListEnd();
                    } else {
                        ProtocolUtil.skip(input, fieldType);
                    }
                    input.readFieldEnd();
                } else {
                    input.readStructEnd();
                    input.readMessageEnd();
                    // An empty list in the reply comes back as an empty ArrayList and is not
                    // treated as missing. Only an absent list field 0 leads to code 5.
                    List list = result.b;
                    if (list != null) {
                        return list;
                    }
                    throw new TApplicationException(5, "getServicesByDevice failed: unknown result");
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Sends getFilteredServices with a filter and returns the Description objects in the reply.
     * The reply is decoded in the same way as in getServicesForDevice.
     */
    @Override
    public final List searchServices(DescriptionFilter tagFilter) {
        try {
            MessageHeader tMessage = new MessageHeader("getFilteredServices", (byte) 1, ++this.sequenceId);
            AbstractProtocol output = this.outputProtocol;
            output.writeMessageBegin(tMessage);
            Registrar$getFilteredServices_args args = new Registrar$getFilteredServices_args(0);
            args.b = tagFilter;
            output.writeStructBegin();
            // A null filter is omitted, so the request then has no filter field at all.
            if (args.b != null) {
                output.writeFieldBegin(Registrar$getFilteredServices_args.c);
                // The filter's b method is given the output protocol inside the field markers;
                // findServices writes its filter the same way.
                args.b.b(output);
                output.writeFieldEnd();
            }
            StringFormatter.endArguments(output);
            ((Transport) output.transport).flush();
            AbstractProtocol input = this.inputProtocol;
            MessageHeader response = input.readMessageBegin();
            if (response.type == 3) {
                TApplicationException exception = TApplicationException.a(input);
                input.readMessageEnd();
                throw exception;
            }
            if (response.sequenceId != this.sequenceId) {
                throw new TApplicationException(4, "getFilteredServices failed: out of sequence response");
            }
            Registrar$getFilteredServices_result result = new Registrar$getFilteredServices_result();
            input.readStructBegin();
            while (true) {
                FieldHeader field = input.readFieldBegin();
                byte fieldType = field.type;
                if (fieldType != 0) {
                    if (field.id != 0) {
                        ProtocolUtil.skip(input, fieldType);
                    } else if (fieldType == 15) {
                        ListHeader listHeader = input.readListBegin();
                        // result.b is reassigned on each list-typed field 0, so if one arrived
                        // twice only the later list would be returned.
                        result.b = new ArrayList(listHeader.size);
                        for (int i = 0; i < listHeader.size; i++) {
                            Description description = new Description();
                            description.b(input);
                            result.b.add(description);
                        }
                        input.readListEnd();
                    } else {
                        ProtocolUtil.skip(input, fieldType);
                    }
                    input.readFieldEnd();
                } else {
                    input.readStructEnd();
                    input.readMessageEnd();
                    List list = result.b;
                    if (list != null) {
                        return list;
                    }
                    throw new TApplicationException(5, "getFilteredServices failed: unknown result");
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Sends getLocalRegisteredServices with no arguments. The returned list holds Description
     * objects, decoded in the same way as the two methods above.
     */
    @Override
    public final List getDevices() {
        try {
            MessageHeader tMessage = new MessageHeader("getLocalRegisteredServices", (byte) 1, ++this.sequenceId);
            AbstractProtocol output = this.outputProtocol;
            output.writeMessageBegin(tMessage);
            new Registrar$getLocalRegisteredServices_args();
            // With no arguments, the request body is only an empty struct: struct begin, field
            // stop and struct end, followed by message end.
            output.writeStructBegin();
            output.writeFieldStop();
            output.writeStructEnd();
            output.writeMessageEnd();
            ((Transport) output.transport).flush();
            AbstractProtocol input = this.inputProtocol;
            MessageHeader response = input.readMessageBegin();
            if (response.type == 3) {
                TApplicationException exception = TApplicationException.a(input);
                input.readMessageEnd();
                throw exception;
            }
            if (response.sequenceId != this.sequenceId) {
                throw new TApplicationException(4, "getLocalRegisteredServices failed: out of sequence response");
            }
            Registrar$getLocalRegisteredServices_result result = new Registrar$getLocalRegisteredServices_result();
            input.readStructBegin();
            while (true) {
                FieldHeader field = input.readFieldBegin();
                byte fieldType = field.type;
                if (fieldType != 0) {
                    if (field.id != 0) {
                        ProtocolUtil.skip(input, fieldType);
                    } else if (fieldType == 15) {
                        ListHeader listHeader = input.readListBegin();
                        result.b = new ArrayList(listHeader.size);
                        for (int i = 0; i < listHeader.size; i++) {
                            Description description = new Description();
                            description.b(input);
                            result.b.add(description);
                        }
                        input.readListEnd();
                    } else {
                        ProtocolUtil.skip(input, fieldType);
                    }
                    input.readFieldEnd();
                } else {
                    input.readStructEnd();
                    input.readMessageEnd();
                    List list = result.b;
                    if (list != null) {
                        return list;
                    }
                    throw new TApplicationException(5, "getLocalRegisteredServices failed: unknown result");
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Sends addRegistrarListener with one callback and expects an empty reply. The callback goes
     * out through its d method, as in unregisterCallback.
     */
    @Override
    public final void registerCallback(DeviceCallback callback) {
        try {
            MessageHeader tMessage = new MessageHeader("addRegistrarListener", (byte) 1, ++this.sequenceId);
            AbstractProtocol output = this.outputProtocol;
            output.writeMessageBegin(tMessage);
            Registrar$addRegistrarListener_args args = new Registrar$addRegistrarListener_args(0);
            args.b = callback;
            output.writeStructBegin();
            // A null callback produces an empty argument struct, just as in unregisterCallback.
            if (args.b != null) {
                output.writeFieldBegin(Registrar$addRegistrarListener_args.c);
                args.b.d(output);
                output.writeFieldEnd();
            }
            StringFormatter.endArguments(output);
            ((Transport) output.transport).flush();
            AbstractProtocol input = this.inputProtocol;
            MessageHeader response = input.readMessageBegin();
            if (response.type == 3) {
                TApplicationException exception = TApplicationException.a(input);
                input.readMessageEnd();
                throw exception;
            }
            if (response.sequenceId != this.sequenceId) {
                throw new TApplicationException(4, "addRegistrarListener failed: out of sequence response");
            }
            new Registrar$addRegistrarListener_result();
            input.readStructBegin();
            while (true) {
                byte fieldType = input.readFieldBegin().type;
                if (fieldType != 0) {
                    ProtocolUtil.skip(input, fieldType);
                    input.readFieldEnd();
                } else {
                    input.readStructEnd();
                    input.readMessageEnd();
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Sends getKnownDevices with a filter and returns Device objects. Each list element is read by
     * a fresh Device's d method.
     */
    @Override
    public final List findServices(DescriptionFilter tagFilter) {
        try {
            MessageHeader tMessage = new MessageHeader("getKnownDevices", (byte) 1, ++this.sequenceId);
            AbstractProtocol output = this.outputProtocol;
            output.writeMessageBegin(tMessage);
            Registrar$getKnownDevices_args args = new Registrar$getKnownDevices_args(0);
            args.b = tagFilter;
            output.writeStructBegin();
            if (args.b != null) {
                output.writeFieldBegin(Registrar$getKnownDevices_args.c);
                args.b.b(output);
                output.writeFieldEnd();
            }
            StringFormatter.endArguments(output);
            ((Transport) output.transport).flush();
            AbstractProtocol input = this.inputProtocol;
            MessageHeader response = input.readMessageBegin();
            if (response.type == 3) {
                TApplicationException exception = TApplicationException.a(input);
                input.readMessageEnd();
                throw exception;
            }
            if (response.sequenceId != this.sequenceId) {
                throw new TApplicationException(4, "getKnownDevices failed: out of sequence response");
            }
            Registrar$getKnownDevices_result result = new Registrar$getKnownDevices_result();
            input.readStructBegin();
            while (true) {
                FieldHeader field = input.readFieldBegin();
                byte fieldType = field.type;
                if (fieldType != 0) {
                    if (field.id != 0) {
                        ProtocolUtil.skip(input, fieldType);
                    } else if (fieldType == 15) {
                        // The element count from the header bounds the loop; with a count of 0 the
                        // empty list is returned as a valid result.
                        ListHeader listHeader = input.readListBegin();
                        result.b = new ArrayList(listHeader.size);
                        for (int i = 0; i < listHeader.size; i++) {
                            Device device = new Device();
                            device.d(input);
                            result.b.add(device);
                        }
                        input.readListEnd();
                    } else {
                        ProtocolUtil.skip(input, fieldType);
                    }
                    input.readFieldEnd();
                } else {
                    input.readStructEnd();
                    input.readMessageEnd();
                    List list = result.b;
                    if (list != null) {
                        return list;
                    }
                    throw new TApplicationException(5, "getKnownDevices failed: unknown result");
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Sends getAvailableExplorers with no arguments and returns the list of strings in field 0 of
     * the reply.
     */
    @Override
    public final List getServices() {
        try {
            MessageHeader tMessage = new MessageHeader("getAvailableExplorers", (byte) 1, ++this.sequenceId);
            AbstractProtocol output = this.outputProtocol;
            output.writeMessageBegin(tMessage);
            new Registrar$getAvailableExplorers_args();
            // The request has no fields, only the empty struct and the message end.
            output.writeStructBegin();
            output.writeFieldStop();
            output.writeStructEnd();
            output.writeMessageEnd();
            ((Transport) output.transport).flush();
            AbstractProtocol input = this.inputProtocol;
            MessageHeader response = input.readMessageBegin();
            if (response.type == 3) {
                TApplicationException exception = TApplicationException.a(input);
                input.readMessageEnd();
                throw exception;
            }
            if (response.sequenceId != this.sequenceId) {
                throw new TApplicationException(4, "getAvailableExplorers failed: out of sequence response");
            }
            Registrar$getAvailableExplorers_result result = new Registrar$getAvailableExplorers_result();
            input.readStructBegin();
            while (true) {
                FieldHeader field = input.readFieldBegin();
                byte fieldType = field.type;
                if (fieldType != 0) {
                    if (field.id != 0) {
                        ProtocolUtil.skip(input, fieldType);
                    } else if (fieldType == 15) {
                        ListHeader listHeader = input.readListBegin();
                        result.b = new ArrayList(listHeader.size);
                        for (int i = 0; i < listHeader.size; i++) {
                            // Each counted element is taken with a single readString, so the list
                            // holds String values; with a count of 0 it stays empty and is still
                            // returned.
                            result.b.add(input.readString());
                        }
                        input.readListEnd();
                    } else {
                        ProtocolUtil.skip(input, fieldType);
                    }
                    input.readFieldEnd();
                } else {
                    input.readStructEnd();
                    input.readMessageEnd();
                    List list = result.b;
                    if (list != null) {
                        return list;
                    }
                    throw new TApplicationException(5, "getAvailableExplorers failed: unknown result");
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Sends getDevice with a uuid string and returns the Device held in field 0 of the reply.
     */
    @Override
    public final Device getDevice(String uuid) {
        try {
            MessageHeader tMessage = new MessageHeader("getDevice", (byte) 1, ++this.sequenceId);
            AbstractProtocol output = this.outputProtocol;
            output.writeMessageBegin(tMessage);
            Registrar$getDevice_args args = new Registrar$getDevice_args(0);
            args.b = uuid;
            output.writeStructBegin();
            // A null uuid is left out of the request entirely rather than being written as a
            // string.
            if (args.b != null) {
                output.writeFieldBegin(Registrar$getDevice_args.c);
                output.writeString(args.b);
                output.writeFieldEnd();
            }
            StringFormatter.endArguments(output);
            ((Transport) output.transport).flush();
            AbstractProtocol input = this.inputProtocol;
            MessageHeader response = input.readMessageBegin();
            if (response.type == 3) {
                TApplicationException exception = TApplicationException.a(input);
                input.readMessageEnd();
                throw exception;
            }
            if (response.sequenceId != this.sequenceId) {
                throw new TApplicationException(4, "getDevice failed: out of sequence response");
            }
            Registrar$getDevice_result result = new Registrar$getDevice_result();
            input.readStructBegin();
            while (true) {
                FieldHeader field = input.readFieldBegin();
                byte fieldType = field.type;
                if (fieldType != 0) {
                    if (field.id != 0) {
                        ProtocolUtil.skip(input, fieldType);
                    } else if (fieldType == 12) {
                        Device device = new Device();
                        result.b = device;
                        device.d(input);
                    } else {
                        ProtocolUtil.skip(input, fieldType);
                    }
                    input.readFieldEnd();
                } else {
                    input.readStructEnd();
                    input.readMessageEnd();
                    Device resultDevice = result.b;
                    if (resultDevice != null) {
                        return resultDevice;
                    }
                    // Reached when field 0 was absent or was not a struct. Either case ends in
                    // code 5 once the message has been consumed.
                    throw new TApplicationException(5, "getDevice failed: unknown result");
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Sends getConnectionInfo with a device hash and returns the ConnectionInfo from field 0.
     * Unlike the other results, its fields are decoded by an inline loop in this method rather
     * than by a method of the struct.
     */
    @Override
    public final ConnectionInfo getConnectionInfo(String deviceHash) {
        try {
            MessageHeader tMessage = new MessageHeader("getConnectionInfo", (byte) 1, ++this.sequenceId);
            AbstractProtocol output = this.outputProtocol;
            output.writeMessageBegin(tMessage);
            Registrar$getConnectionInfo_args args = new Registrar$getConnectionInfo_args(0);
            args.b = deviceHash;
            output.writeStructBegin();
            // A null hash is omitted, leaving an empty argument struct.
            if (args.b != null) {
                output.writeFieldBegin(Registrar$getConnectionInfo_args.c);
                output.writeString(args.b);
                output.writeFieldEnd();
            }
            StringFormatter.endArguments(output);
            ((Transport) output.transport).flush();
            AbstractProtocol input = this.inputProtocol;
            MessageHeader response = input.readMessageBegin();
            if (response.type == 3) {
                TApplicationException exception = TApplicationException.a(input);
                input.readMessageEnd();
                throw exception;
            }
            if (response.sequenceId != this.sequenceId) {
                throw new TApplicationException(4, "getConnectionInfo failed: out of sequence response");
            }
            Registrar$getConnectionInfo_result result = new Registrar$getConnectionInfo_result();
            input.readStructBegin();
            while (true) {
                FieldHeader field = input.readFieldBegin();
                byte fieldType = field.type;
                if (fieldType != 0) {
                    if (field.id != 0) {
                        ProtocolUtil.skip(input, fieldType);
                    } else if (fieldType != 12) {
                        ProtocolUtil.skip(input, fieldType);
                    } else {
                        // The ConnectionInfo struct is read field by field here
                        ConnectionInfo connectionInfo = new ConnectionInfo();
                        result.b = connectionInfo;
                        // The nested loop has its own stop check and calls readFieldEnd once per
                        // inner field. After it breaks, the outer readFieldEnd below closes field
                        // 0 itself.
                        input.readStructBegin();
                        while (true) {
                            FieldHeader innerField = input.readFieldBegin();
                            byte innerType = innerField.type;
                            if (innerType == 0) {
                                input.readStructEnd();
                                break;
                            }
                            // Inner ids map as follows: 1 and 2 are Device structs (type 12), 3 is
                            // a string (type 11) and 4 is an i32 (type 8). Any other id, or a
                            // known id arriving with another type, is skipped; for example, id 4
                            // sent as type 11 is skipped and leaves f unset.
                            short fieldId = innerField.id;
                            if (fieldId != 1) {
                                if (fieldId != 2) {
                                    if (fieldId != 3) {
                                        if (fieldId != 4) {
                                            ProtocolUtil.skip(input, innerType);
                                        } else if (innerType == 8) {
                                            // Only the i32 field has a set flag. g[0] is raised
                                            // after f is stored, so a reply without id 4 leaves
                                            // the flag false and f at its default.
                                            connectionInfo.f = input.readI32();
                                            connectionInfo.g[0] = true;
                                        } else {
                                            ProtocolUtil.skip(input, innerType);
                                        }
                                    } else if (innerType == 11) {
                                        // The string is stored as read. A reply without id 3
                                        // leaves d at its initial value.
                                        connectionInfo.d = input.readString();
                                    } else {
                                        ProtocolUtil.skip(input, innerType);
                                    }
                                } else if (innerType == 12) {
                                    // A fresh Device is created for every occurrence of id 2, so a
                                    // repeated id replaces the earlier device; id 1 behaves the
                                    // same way for b.
                                    connectionInfo.c = new Device();
                                    connectionInfo.c.d(input);
                                } else {
                                    ProtocolUtil.skip(input, innerType);
                                }
                            } else if (innerType == 12) {
                                connectionInfo.b = new Device();
                                connectionInfo.b.d(input);
                            } else {
                                ProtocolUtil.skip(input, innerType);
                            }
                            input.readFieldEnd();
                        }
                    }
                    // Closes outer field 0, whether it was skipped or decoded by the nested loop.
                    input.readFieldEnd();
                } else {
                    input.readStructEnd();
                    input.readMessageEnd();
                    ConnectionInfo resultInfo = result.b;
                    // Any struct-typed field 0 counts as a result, even one whose inner fields
                    // were all skipped or missing.
                    if (resultInfo != null) {
                        return resultInfo;
                    }
                    throw new TApplicationException(5, "getConnectionInfo failed: unknown result");
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked protocol exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so it performs no runtime check and cannot fail. At the call
        // sites T is inferred as RuntimeException, which lets a checked throwable pass through
        // methods that declare none.
        throw (T) thrown;
    }
}
