// Stand-in for Play Billing's R8-renamed proto builder (p_2): c is the message being built; c() keeps it
// writable (nothing to do for these plain messages), a() hands it out.
package com.google.android.gms.internal.play_billing;

public class p_2 {
    public final Object c;

    public p_2(Object message) {
        this.c = message;
    }

    public void c() {
    }

    public Object a() {
        return c;
    }
}
