// Stand-in for Play Billing's result constants (renamed billing.BillingConstants): setup done (OK) or failed
// (BILLING_UNAVAILABLE, 3).
package billing;

public final class BillingConstants {
    public static final BillingMessage SETUP_OK = new BillingMessage(0, "");
    public static final BillingMessage SETUP_FAILED = new BillingMessage(3, "Billing service unavailable on device.");

    private BillingConstants() {
    }
}
