// Stand-in for Firebase Performance's URL-connection wrapper (firebase-perf is not in this build): no
// network traces are recorded here, so the connection is handed back as it is.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
