// Stand-in for the Google Mobile Ads SDK internal class a_2 (R8 name): its string-concatenation helper.
package com.google.android.gms.ads.internal.client;

public class a_2 {
    public static String h(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    public static String g(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    // Reads the remote interface a binder call handed back.
    public static wrapper.RemoteObject d(android.os.Parcel reply) {
        android.os.IBinder binder = reply.readStrongBinder();
        reply.recycle();
        return binder == null ? null : new wrapper.RemoteObject(binder);
    }
}
