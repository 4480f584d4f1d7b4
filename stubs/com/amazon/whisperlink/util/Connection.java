// Stand-in for the Amazon WhisperLink SDK's Connection (not on Maven Central) as discovery2.AppUtils calls it
// (the tree's connection/ServiceConnection takes other options and a client factory): a client connection to
// one service of a device, here the DeviceManager ("amzn.dmgr"), whose exchangeServices call goes as a Thrift
// binary message over TCP to the route's address and port.
package com.amazon.whisperlink.util;

import com.amazon.whisperlink.service.Device;
import com.amazon.whisperlink.service.DeviceServices;
import com.amazon.whisperlink.service.Route;

import connection.AppUtils;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TSocket;

public class Connection {
    public final Device device;
    public final String serviceId;
    private TSocket socket;

    public Connection(Device device, String serviceId) {
        this.device = device;
        this.serviceId = serviceId;
    }

    /** Opens the connection on the route given (the device's route on the explorer's channel). */
    public Object connectFiltered(Options options) throws TException {
        Route route = (Route) options.route;
        if (route == null) {
            throw new TException("No route to " + device.c);
        }
        socket = new TSocket(AppUtils.isEmpty(route.c) ? route.d : route.c, route.g, 20000);
        socket.open();
        return new DeviceManagerClient(new TBinaryProtocol(socket));
    }

    public void close() {
        if (socket != null) {
            socket.close();
        }
    }

    /** How to connect: a channel filter key ("FILTERED_CHANNELS") and the route to use. */
    public static class Options {
        // a and b keep the SDK's obfuscated names; only key and route are read here.
        public final int a;
        public final boolean b;
        public Object key;
        public Object route;

        public Options(int a, boolean b) {
            this.a = a;
            this.b = b;
        }
    }

    /** The DeviceManager's Thrift client: exchangeServices(1: DeviceServices, 2: string) -> DeviceServices. */
    public static final class DeviceManagerClient implements registrar.DeviceManagerApi {
        private final TProtocol protocol;
        private int seqId;

        public DeviceManagerClient(TProtocol protocol) {
            this.protocol = protocol;
        }

        @Override
        public DeviceServices exchangeServices(DeviceServices deviceServices, String explorerId) throws TException {
            protocol.writeMessageBegin(new TMessage("exchangeServices", TMessageType.CALL, ++seqId));
            protocol.writeStructBegin(new TStruct("exchangeServices_args"));
            protocol.writeFieldBegin(new TField("deviceServices", TType.STRUCT, (short) 1));
            deviceServices.write(protocol);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin(new TField("explorerId", TType.STRING, (short) 2));
            protocol.writeString(explorerId);
            protocol.writeFieldEnd();
            protocol.writeFieldStop();
            protocol.writeStructEnd();
            protocol.writeMessageEnd();
            protocol.getTransport().flush();
            TMessage reply = protocol.readMessageBegin();
            if (reply.type == TMessageType.EXCEPTION) {
                TApplicationException e = TApplicationException.readFrom(protocol);
                protocol.readMessageEnd();
                throw e;
            }
            DeviceServices result = null;
            protocol.readStructBegin();
            while (true) {
                TField field = protocol.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                if (field.id == 0 && field.type == TType.STRUCT) {
                    result = new DeviceServices();
                    result.read(protocol);
                } else {
                    TProtocolUtil.skip(protocol, field.type);
                }
                protocol.readFieldEnd();
            }
            protocol.readStructEnd();
            protocol.readMessageEnd();
            if (result == null) {
                throw new TApplicationException(TApplicationException.MISSING_RESULT, "exchangeServices failed: unknown result");
            }
            return result;
        }
    }
}
