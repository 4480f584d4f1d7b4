// Stand-in for Play Billing's setup callable owner (renamed billing.BillingTask): the client it sets up, a
// cancel flag under lock, and the result it hands on.
package billing;

public class BillingTask {
    public final Object lock = new Object();
    public final BillingClientImpl billingClient;
    public boolean cancelled;
    public BillingMessage result;

    public BillingTask(BillingClientImpl billingClient) {
        this.billingClient = billingClient;
    }

    public void deliverResult(BillingMessage message) {
        result = message;
    }
}
