/*
 * Wraps a socket callback as a Runnable so it can run later. The order of the constructor
 * arguments decides which callback fires.
 */
package fxc.dev.app.domain.model.samsung.samsungsocket;

public final class SocketConnectRunnable implements Runnable {
    public final int state;
    public final SamsungSocket socket;
    public final String host;

    public SocketConnectRunnable(SamsungSocket socket, String str) {
        this.state = 1;
        this.socket = socket;
        this.host = str;
    }

    @Override
    public final void run() {
        // State 0 comes from the string-first constructor and dispatches a message. State 1 comes
        // from the socket-first constructor and dispatches a close. The host string is passed
        // either way.
        switch (this.state) {
            case 0: {
                String str = this.host;
                SocketConnectCallback.dispatchMessage(this.socket, str);
                return;
            }
            default: {
                SocketConnectCallback.dispatchClose(this.socket, this.host);
                return;
            }
        }
    }

    public SocketConnectRunnable(String str, SamsungSocket socket) {
        this.state = 0;
        this.host = str;
        this.socket = socket;
    }
}
