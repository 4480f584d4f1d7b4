// Stand-in for the Google Mobile Ads SDK internal class V0_2 (R8 name): a request of serialized bytes to a service (b is its event code; d() sends it).
package com.google.android.gms.internal.ads;

public class V0_2 {
    public final Vt service;
    public final byte[] bytes;
    public int b;

    public V0_2(Vt service, byte[] bytes) {
        this.service = service;
        this.bytes = bytes;
    }

    public void d() {
        service.sent.add(this);
    }
}
