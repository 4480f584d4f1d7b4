// Stand-in for the Mintegral SDK (not served here): there is no SDK to tell.
package com.mbridge.msdk.system;

import android.content.Context;

public class MBridgeSDKImpl {
    public void setConsentStatus(Context context, int status) {}

    public void setDoNotTrackStatus(Context context, boolean status) {}
}
