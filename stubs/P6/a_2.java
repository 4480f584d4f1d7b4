// Stand-in for the ADB client library's connection class (AdbConnection: b = create, a = connect,
// c = open). It speaks the ADB wire protocol over the given socket: CNXN, RSA AUTH, OPEN.
package P6;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;
import java.util.Base64;

public final class a_2 implements AutoCloseable {
    private static final int CNXN = 0x4e584e43;
    private static final int AUTH = 0x48545541;
    private static final int OPEN = 0x4e45504f;
    private static final int OKAY = 0x59414b4f;
    private static final int CLSE = 0x45534c43;
    private static final int WRTE = 0x45545257;
    private static final int AUTH_TOKEN = 1;
    private static final int AUTH_SIGNATURE = 2;
    private static final int AUTH_RSAPUBLICKEY = 3;
    // DigestInfo header of a SHA-1 hash: adbd checks the token signature as PKCS#1 v1.5 over SHA-1.
    private static final byte[] SHA1_DIGEST_INFO = {
            0x30, 0x21, 0x30, 0x09, 0x06, 0x05, 0x2b, 0x0e, 0x03, 0x02, 0x1a, 0x05, 0x00, 0x04, 0x14};

    private final Socket socket;
    private final DataInputStream in;
    private final OutputStream out;
    private final KeyPair keyPair;
    private int lastLocalId = 0;

    private a_2(Socket socket, KeyPair keyPair) throws IOException {
        this.socket = socket;
        this.in = new DataInputStream(socket.getInputStream());
        this.out = socket.getOutputStream();
        this.keyPair = keyPair;
    }

    /** create: wraps a socket already connected to the device's adb port. */
    public static a_2 b(Socket socket, KeyPair keyPair) throws IOException {
        return new a_2(socket, keyPair);
    }

    /** connect: blocks until the device accepts this host (it may first ask the user to allow the key). */
    public synchronized void a() throws IOException, GeneralSecurityException {
        write(CNXN, 0x01000000, 4096, "host::\0".getBytes(StandardCharsets.UTF_8));
        boolean signatureSent = false;
        while (true) {
            Message m = read();
            if (m.command == CNXN) {
                return;
            }
            if (m.command == AUTH && m.arg0 == AUTH_TOKEN) {
                if (!signatureSent) {
                    write(AUTH, AUTH_SIGNATURE, 0, sign(m.data));
                    signatureSent = true;
                } else {
                    // The key is unknown to the device: offer it, which shows the allow prompt on the TV.
                    write(AUTH, AUTH_RSAPUBLICKEY, 0, publicKeyPayload());
                }
            }
        }
    }

    /** open: opens a stream such as "shell:input keyevent 3" and returns once the device accepts it. */
    public synchronized void c(String destination) throws IOException {
        int localId = ++lastLocalId;
        write(OPEN, localId, 0, (destination + "\0").getBytes(StandardCharsets.UTF_8));
        while (true) {
            Message m = read();
            if (m.command == OKAY && m.arg1 == localId) {
                return;
            }
            if (m.command == WRTE) {
                // Output of a stream (this or an earlier command): acknowledge so the device goes on.
                write(OKAY, m.arg1, m.arg0, new byte[0]);
            } else if (m.command == CLSE) {
                write(CLSE, m.arg1, m.arg0, new byte[0]);
                if (m.arg1 == localId) {
                    throw new IOException("Stream refused: " + destination);
                }
            }
        }
    }

    @Override
    public void close() throws IOException {
        socket.close();
    }

    private byte[] sign(byte[] token) throws GeneralSecurityException {
        Signature signature = Signature.getInstance("NONEwithRSA");
        signature.initSign(keyPair.getPrivate());
        signature.update(SHA1_DIGEST_INFO);
        signature.update(token);
        return signature.sign();
    }

    // The key in adbd's own format (Android RSAPublicKey struct, base64) followed by a name.
    private byte[] publicKeyPayload() {
        RSAPublicKey pub = (RSAPublicKey) keyPair.getPublic();
        int words = pub.getModulus().bitLength() / 32;
        BigInteger r32 = BigInteger.ZERO.setBit(32);
        BigInteger n = pub.getModulus();
        BigInteger rr = BigInteger.ZERO.setBit(words * 32).modPow(BigInteger.valueOf(2), n);
        BigInteger n0inv = n.remainder(r32).modInverse(r32);
        ByteBuffer buffer = ByteBuffer.allocate(4 * (3 + 2 * words)).order(ByteOrder.LITTLE_ENDIAN);
        buffer.putInt(words);
        buffer.putInt(n0inv.negate().intValue());
        int[] nWords = new int[words];
        int[] rrWords = new int[words];
        for (int i = 0; i < words; i++) {
            BigInteger[] qr = n.divideAndRemainder(r32);
            n = qr[0];
            nWords[i] = qr[1].intValue();
            qr = rr.divideAndRemainder(r32);
            rr = qr[0];
            rrWords[i] = qr[1].intValue();
        }
        for (int w : nWords) buffer.putInt(w);
        for (int w : rrWords) buffer.putInt(w);
        buffer.putInt(pub.getPublicExponent().intValue());
        String text = Base64.getEncoder().encodeToString(buffer.array()) + " unknown@unknown\0";
        return text.getBytes(StandardCharsets.UTF_8);
    }

    private void write(int command, int arg0, int arg1, byte[] data) throws IOException {
        int checksum = 0;
        for (byte b : data) checksum += b & 0xff;
        ByteBuffer header = ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN);
        header.putInt(command).putInt(arg0).putInt(arg1).putInt(data.length).putInt(checksum).putInt(~command);
        out.write(header.array());
        out.write(data);
        out.flush();
    }

    private Message read() throws IOException {
        byte[] raw = new byte[24];
        in.readFully(raw);
        ByteBuffer header = ByteBuffer.wrap(raw).order(ByteOrder.LITTLE_ENDIAN);
        Message m = new Message();
        m.command = header.getInt();
        m.arg0 = header.getInt();
        m.arg1 = header.getInt();
        m.data = new byte[header.getInt()];
        in.readFully(m.data);
        return m;
    }

    private static final class Message {
        int command;
        int arg0;
        int arg1;
        byte[] data;
    }
}
