// Stand-in for the Google Mobile Ads SDK internal class Dh (R8 name): a merged store task; kind 13 keeps a ping record.
package com.google.android.gms.internal.ads;

public class Dh implements Runnable {
    public final Pn store;
    public final int kind;
    public final Object value;

    public Dh(Pn store, int kind, Object value) {
        this.store = store;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void run() {
        store.records.add((m3_2) value);
    }
}
