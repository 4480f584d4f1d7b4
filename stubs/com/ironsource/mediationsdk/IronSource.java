// Stand-in for the IronSource SDK (not served here): there is no SDK to tell.
package com.ironsource.mediationsdk;

public abstract class IronSource {
    public static void setConsent(boolean consent) {}

    public static void setMetaData(String key, String value) {}
}
