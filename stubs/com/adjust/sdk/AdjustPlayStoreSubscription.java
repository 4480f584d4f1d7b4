// Stand-in for an Adjust Play Store subscription record (not served here).
package com.adjust.sdk;

public class AdjustPlayStoreSubscription {
    private long purchaseTime;

    public AdjustPlayStoreSubscription(long price, String currency, String sku, String orderId, String signature, String purchaseToken) {}

    public void setPurchaseTime(long purchaseTime) { this.purchaseTime = purchaseTime; }
}
