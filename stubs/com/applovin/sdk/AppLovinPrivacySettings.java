// Stand-in for AppLovin's privacy settings (not served here): there is no AppLovin SDK to tell.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinPrivacySettings {
    public static void setHasUserConsent(boolean hasUserConsent, Context context) {}

    public static void setDoNotSell(boolean doNotSell, Context context) {}
}
