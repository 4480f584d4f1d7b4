// Stand-in for the Mintegral SDK factory (not served here).
package com.mbridge.msdk.out;

import com.mbridge.msdk.system.MBridgeSDKImpl;

public class MBridgeSDKFactory {
    private static MBridgeSDKImpl sdk;

    public static synchronized MBridgeSDKImpl getMBridgeSDK() {
        if (sdk == null) sdk = new MBridgeSDKImpl();
        return sdk;
    }
}
