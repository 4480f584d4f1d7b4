// Stand-in for Play Billing's R8-renamed ApiFailure log message (m0_2) and its static setters.
package com.google.android.gms.internal.play_billing;

/**
 * Setters write public fields directly; m() and n() accept null strings, where protobuf-lite
 * message setters throw NullPointerException.
 */
public class m0_2 {
    public int responseCode;
    public String debugMessage;
    public int reason;
    public String errorMessage;

    public static p_2 p() {
        return new p_2(new m0_2());
    }

    public static void l(m0_2 message, int responseCode) {
        message.responseCode = responseCode;
    }

    public static void m(m0_2 message, String debugMessage) {
        message.debugMessage = debugMessage;
    }

    public static void o(m0_2 message, int reason) {
        message.reason = reason;
    }

    public static void n(m0_2 message, String errorMessage) {
        message.errorMessage = errorMessage;
    }
}
