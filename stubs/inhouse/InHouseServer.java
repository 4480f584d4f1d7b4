// Stand-in for the company's in-house server (device tokens, tracking events), which can't be had
// here: it listens on 127.0.0.1 at a free port, answers every request 200 with an empty JSON object
// and keeps what it received. It stops by itself after its lifetime, or on close().
package inhouse;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class InHouseServer implements Closeable {

    /** One request as received: method, path and body. */
    public static final class Received {
        public final String method;
        public final String path;
        public final String body;

        Received(String method, String path, String body) {
            this.method = method;
            this.path = path;
            this.body = body;
        }
    }

    public final List<Received> received = new CopyOnWriteArrayList<>();
    private final ServerSocket socket;

    public InHouseServer(long lifetimeMillis) throws IOException {
        socket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread acceptor = new Thread(this::serve, "in-house-server");
        acceptor.setDaemon(true);
        acceptor.start();
        Thread stopper = new Thread(() -> {
            try {
                Thread.sleep(lifetimeMillis);
            } catch (InterruptedException ignored) {
            }
            close();
        }, "in-house-server-stop");
        stopper.setDaemon(true);
        stopper.start();
    }

    /** The address to give the app as its server setting, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + socket.getLocalPort() + "/";
    }

    private void serve() {
        while (!socket.isClosed()) {
            try (Socket client = socket.accept()) {
                client.setSoTimeout(5000);
                BufferedReader in = new BufferedReader(
                        new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
                String[] requestLine = String.valueOf(in.readLine()).split(" ");
                int length = 0;
                for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                    if (line.toLowerCase().startsWith("content-length:")) {
                        length = Integer.parseInt(line.substring(15).trim());
                    }
                }
                // Bodies here are small JSON, so chars and bytes agree.
                char[] body = new char[length];
                int read = 0;
                while (read < length) {
                    int n = in.read(body, read, length - read);
                    if (n < 0) break;
                    read += n;
                }
                received.add(new Received(requestLine[0],
                        requestLine.length > 1 ? requestLine[1] : "", new String(body, 0, read)));
                OutputStream out = client.getOutputStream();
                out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: 2\r\n"
                        + "Connection: close\r\n\r\n{}").getBytes(StandardCharsets.UTF_8));
                out.flush();
            } catch (IOException e) {
                // A closed socket ends the loop; a broken request is dropped.
            }
        }
    }

    @Override
    public void close() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }
}
