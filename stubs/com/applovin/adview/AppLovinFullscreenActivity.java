// Stand-in for AppLovin's full-screen ad activity (not served here); no ad shows, so b (dismiss after a
// delay) has nothing to close.
package com.applovin.adview;

import android.app.Activity;

public class AppLovinFullscreenActivity extends Activity {
    public static void b(AppLovinFullscreenActivity activity, Long delayMillis) {
    }
}
