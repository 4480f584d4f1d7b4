// Stand-in for AppLovin's AppLovinAd (not served here).
package com.applovin.sdk;

public interface AppLovinAd {
}
