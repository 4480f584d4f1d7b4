// Stand-in for Play Billing's R8-renamed API log record (h0_2): an event type and, for failures, the failure.
package com.google.android.gms.internal.play_billing;

public class h0_2 {
    public m0_2 failure;
    public int eventType;

    public static p_2 o() {
        return new p_2(new h0_2());
    }

    public static void m(h0_2 log, m0_2 failure) {
        log.failure = failure;
    }

    public static void n(h0_2 log, int eventType) {
        log.eventType = eventType;
    }
}
