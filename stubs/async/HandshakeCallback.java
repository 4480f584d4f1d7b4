// Stand-in for AndroidAsync's SSL handshake callback (renamed async.HandshakeCallback).
package async;

public interface HandshakeCallback {
    void onHandshakeCompleted(Exception e, Object socket);
}
