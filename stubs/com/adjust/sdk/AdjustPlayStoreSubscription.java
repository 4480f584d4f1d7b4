// Stand-in for an Adjust Play Store subscription record (not served here).
package com.adjust.sdk;

/**
 * Callback and partner parameters, which the Adjust SDK's class accepts, cannot be added in this
 * stub.
 */
public class AdjustPlayStoreSubscription {
    public final long price;
    public final String currency;
    public final String sku;
    public final String orderId;
    public final String signature;
    public final String purchaseToken;
    public long purchaseTime;

    public AdjustPlayStoreSubscription(long price, String currency, String sku, String orderId, String signature, String purchaseToken) {
        this.price = price;
        this.currency = currency;
        this.sku = sku;
        this.orderId = orderId;
        this.signature = signature;
        this.purchaseToken = purchaseToken;
    }

    public void setPurchaseTime(long purchaseTime) { this.purchaseTime = purchaseTime; }
}
