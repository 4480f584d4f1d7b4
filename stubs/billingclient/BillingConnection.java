// Stand-in for Play Billing's R8-renamed service connection (billingclient.BillingConnection): the bound
// billing service, none here.
package billingclient;

public class BillingConnection {
    public Object service;
}
