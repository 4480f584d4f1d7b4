// Stand-in Fire TV on 127.0.0.1: the adb daemon side of the ADB wire protocol (CNXN, AUTH with a
// token to sign, the phone's public key accepted as the user would on the TV's prompt, OPEN of
// "shell:" streams). It keeps every shell command it received, e.g. "input keyevent 19".
package tv.brands;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An acceptor thread hands each connection to its own daemon thread; serve reads 24-byte
 * little-endian headers, and write frames each answer with a byte-sum checksum and the command's
 * complement.
 */
public final class FireTv implements Closeable {
    private static final int CNXN = 0x4e584e43;
    private static final int AUTH = 0x48545541;
    private static final int OPEN = 0x4e45504f;
    private static final int OKAY = 0x59414b4f;
    private static final int CLSE = 0x45534c43;
    private static final int WRTE = 0x45545257;

    /** Shell commands received, without the "shell:" prefix. */
    public final List<String> commands = new CopyOnWriteArrayList<>();
    /** Public keys the TV was offered and allowed (adb's base64 form). */
    public final List<String> allowedKeys = new CopyOnWriteArrayList<>();
    private final ServerSocket server;
    private final SecureRandom random = new SecureRandom();

    public FireTv() throws IOException {
        server = new ServerSocket(0, 10, InetAddress.getByName("127.0.0.1"));
        Thread acceptor = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket socket = server.accept();
                    Thread session = new Thread(() -> serve(socket), "fire-tv-adb");
                    session.setDaemon(true);
                    session.start();
                } catch (IOException e) {
                    // Closed.
                }
            }
        }, "fire-tv-accept");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public int port() {
        return server.getLocalPort();
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            int nextId = 1;
            while (true) {
                ByteBuffer header = ByteBuffer.wrap(readFully(in, 24)).order(ByteOrder.LITTLE_ENDIAN);
                int command = header.getInt();
                int arg0 = header.getInt();
                header.getInt();
                byte[] data = readFully(in, header.getInt());
                if (command == CNXN) {
                    write(out, AUTH, 1, 0, token());
                } else if (command == AUTH && arg0 == 2) {
                    // A signature from a key this TV doesn't hold yet: ask again, so the phone offers its key.
                    write(out, AUTH, 1, 0, token());
                } else if (command == AUTH && arg0 == 3) {
                    // Any offered key is allowed at once, with no user prompt and no signature
                    // check, where a real adbd asks the user and verifies signatures.
                    allowedKeys.add(new String(data, StandardCharsets.UTF_8).trim());
                    write(out, CNXN, 0x01000000, 4096, "device::ro.product.name=firetv;\0".getBytes(StandardCharsets.UTF_8));
                } else if (command == OPEN) {
                    String destination = new String(data, StandardCharsets.UTF_8).replace("\0", "");
                    int localId = nextId++;
                    if (destination.startsWith("shell:")) {
                        commands.add(destination.substring("shell:".length()));
                        // The stream is opened and closed at once with no output, unlike adbd,
                        // which runs the command and sends its output in WRTE packets first.
                        write(out, OKAY, localId, arg0, new byte[0]);
                        write(out, CLSE, localId, arg0, new byte[0]);
                    } else {
                        write(out, CLSE, 0, arg0, new byte[0]);
                    }
                } else if (command == WRTE) {
                    write(out, OKAY, 0, arg0, new byte[0]);
                }
            }
        } catch (IOException e) {
            // The phone hung up.
        }
    }

    private byte[] token() {
        byte[] token = new byte[20];
        random.nextBytes(token);
        return token;
    }

    private static byte[] readFully(DataInputStream in, int length) throws IOException {
        byte[] bytes = new byte[length];
        in.readFully(bytes);
        return bytes;
    }

    private static synchronized void write(OutputStream out, int command, int arg0, int arg1, byte[] data) throws IOException {
        int checksum = 0;
        for (byte b : data) checksum += b & 0xff;
        ByteBuffer header = ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN);
        header.putInt(command).putInt(arg0).putInt(arg1).putInt(data.length).putInt(checksum).putInt(~command);
        out.write(header.array());
        out.write(data);
        out.flush();
    }

    @Override
    public void close() throws IOException {
        server.close();
    }
}
