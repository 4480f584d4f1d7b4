// Stand-in for an Amazon Fire TV on this machine: it advertises its WhisperLink DeviceManager by mDNS
// (_amzn-wplay._tcp.local., name "sid:uuid:hash:sequence" with the TXT keys the app reads) and answers the
// DeviceManager's exchangeServices (a Thrift binary message over TCP) with its own services, and its player's
// setMediaSource (WhisperPlay's SimplePlayer) on the same port. It keeps every DeviceServices and media URL it
// received.
package tv.firetv;

import com.amazon.whisperlink.service.Description;
import com.amazon.whisperlink.service.Device;
import com.amazon.whisperlink.service.DeviceServices;
import com.amazon.whisperlink.service.Route;
import com.amazon.whisperlink.service.fling.media.SimplePlayer;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import javax.jmdns.JmDNS;
import javax.jmdns.ServiceInfo;

import handler.ServiceProcessor;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TIOStreamTransport;

public final class FireTv implements Closeable {
    public static final String SERVICE_TYPE = "_amzn-wplay._tcp.local.";

    public final String name;
    public final String uuid = UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.US);
    public final InetAddress address;
    /** The services it answers exchangeServices with. */
    public final List<Description> services = new ArrayList<>();
    /** What the app sent in each exchangeServices call. */
    public final List<DeviceServices> received = Collections.synchronizedList(new ArrayList<DeviceServices>());
    /** The media URLs its player was asked to play, in order. */
    public final List<String> media = Collections.synchronizedList(new ArrayList<String>());
    private final ServerSocket server;
    private final ServiceProcessor processor = new ServiceProcessor(16, false);
    private JmDNS jmdns;

    public FireTv(String name, InetAddress address) throws IOException {
        this.name = name;
        this.address = address;
        Description registrar = new Description();
        registrar.b = "amzn.reg";
        registrar.d = 3;
        registrar.h = 1;
        services.add(registrar);
        Description player = new Description();
        player.b = "amzn.thin.pl";
        player.c = name;
        player.d = 1;
        services.add(player);
        // A Fire TV runs the same DeviceManager as the app: its processor answers with this TV's services.
        processor.handler = (sent, explorerId) -> {
            received.add(sent);
            return new DeviceServices(device(), services);
        };
        server = new ServerSocket(0, 10, address);
        Thread thread = new Thread(this::serve, "FireTv-" + name);
        thread.setDaemon(true);
        thread.start();
    }

    /** Starts advertising; the sequence is the last field of the advertised name. */
    public FireTv advertise(int sequence) throws IOException {
        jmdns = JmDNS.create(address, "firetv-" + uuid);
        HashMap<String, String> txt = new HashMap<>();
        txt.put("tr", "tcp");
        txt.put("n", name);
        txt.put("u", uuid);
        txt.put("ad", address.getHostAddress());
        String hash = Integer.toHexString(services.toString().hashCode());
        jmdns.registerService(ServiceInfo.create(SERVICE_TYPE, "amzn.dmgr:" + uuid + ":" + hash + ":" + sequence, server.getLocalPort(), 0, 0, txt));
        return this;
    }

    public Device device() {
        Device device = new Device();
        device.b = name;
        device.c = uuid;
        Route route = new Route();
        route.d = address.getHostAddress();
        route.e(server.getLocalPort());
        device.c("inet", route);
        return device;
    }

    private void serve() {
        while (!server.isClosed()) {
            try (Socket socket = server.accept()) {
                BufferedInputStream in = new BufferedInputStream(socket.getInputStream());
                H6.a_2 protocol = new H6.a_2(new TIOStreamTransport(in, socket.getOutputStream()));
                while (!socket.isClosed()) {
                    // The engine's connection names no service, so the call's name, read ahead, picks who answers.
                    in.mark(256);
                    String method = protocol.readMessageBegin().name;
                    in.reset();
                    if ("setMediaSource".equals(method)) {
                        play(protocol);
                    } else {
                        processor.u(protocol, protocol);
                    }
                }
            } catch (IOException | TException e) {
                // The client closed the connection, or this TV was closed.
            }
        }
    }

    private void play(TProtocol protocol) throws TException {
        TMessage call = protocol.readMessageBegin();
        SimplePlayer.setMediaSource_args args = new SimplePlayer.setMediaSource_args();
        args.a(protocol);
        protocol.readMessageEnd();
        media.add(args.b);
        protocol.writeMessageBegin(new TMessage(call.name, TMessageType.REPLY, call.seqid));
        new SimplePlayer.setMediaSource_result().b(protocol);
        protocol.writeMessageEnd();
        protocol.getTransport().flush();
    }

    /** Stops advertising (the app sees the service removed) and stops answering. */
    @Override
    public void close() throws IOException {
        if (jmdns != null) {
            jmdns.unregisterAllServices();
            jmdns.close();
        }
        server.close();
    }
}
