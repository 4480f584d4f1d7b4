// Stand-in for Play Billing's BillingResult (renamed billing.BillingMessage): a response code and its message.
package billing;

public class BillingMessage {
    public final int responseCode;
    public final String debugMessage;

    public BillingMessage(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
