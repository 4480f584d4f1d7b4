// Stand-in for Play Billing's log builder (renamed billing.BillingResponses): the success record of an event type.
package billing;

import com.google.android.gms.internal.play_billing.h0_2;

public final class BillingResponses {
    private BillingResponses() {
    }

    public static h0_2 buildSuccessLog(int eventType) {
        h0_2 log = new h0_2();
        h0_2.n(log, eventType);
        return log;
    }
}
