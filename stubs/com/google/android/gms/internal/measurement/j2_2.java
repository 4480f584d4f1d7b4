// Stand-in for GMS measurement's R8-renamed session wrapper (j2_2) built around a client session.
package com.google.android.gms.internal.measurement;

public class j2_2 {
    public final Object session;

    public j2_2(Object session) {
        this.session = session;
    }
}
