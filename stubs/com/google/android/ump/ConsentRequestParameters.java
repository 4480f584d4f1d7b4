// Stand-in for the UMP request parameters (not served here).
package com.google.android.ump;

public class ConsentRequestParameters {
    private ConsentDebugSettings consentDebugSettings;

    // Null unless debug settings were given; the builder here takes none.
    public ConsentDebugSettings getConsentDebugSettings() {
        return consentDebugSettings;
    }

    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
