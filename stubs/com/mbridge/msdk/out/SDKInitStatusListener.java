// Stand-in for Mintegral's SDK init listener (not served here).
package com.mbridge.msdk.out;

public interface SDKInitStatusListener {
    void onInitFail(String msg);

    void onInitSuccess();
}
