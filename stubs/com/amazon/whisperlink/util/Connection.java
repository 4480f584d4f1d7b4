// Stand-in for the Amazon WhisperLink SDK's Connection (not on Maven Central; the tree's copy,
// connection/ServiceConnection.java, is not in the build): a client connection to one service of a device.
package com.amazon.whisperlink.util;

public class Connection {
    public Object connectFiltered(Options options) {
        throw new UnsupportedOperationException("The WhisperLink platform is not in this build");
    }

    public void close() {
        throw new UnsupportedOperationException("The WhisperLink platform is not in this build");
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
}
