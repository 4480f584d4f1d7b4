// Stand-in for an AndroidAsync socket that reports its end (renamed async.SocketStream).
package async;

public interface SocketStream {
    void report(Exception e);
}
