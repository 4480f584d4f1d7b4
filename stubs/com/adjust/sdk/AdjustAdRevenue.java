// Stand-in for an Adjust ad revenue record (not served here).
package com.adjust.sdk;

/**
 * Keeps only the source, revenue, currency and network; Adjust's class also takes an impressions
 * count, a revenue unit and a placement.
 */
public class AdjustAdRevenue {
    public final String source;
    public Double revenue;
    public String currency;
    public String adRevenueNetwork;

    public AdjustAdRevenue(String source) { this.source = source; }

    public void setRevenue(Double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }

    public void setAdRevenueNetwork(String adRevenueNetwork) { this.adRevenueNetwork = adRevenueNetwork; }
}
