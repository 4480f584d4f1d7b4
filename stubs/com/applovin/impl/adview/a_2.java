// Stand-in for AppLovin's R8-renamed ad view controller (impl.adview.a_2); no ad is ever rendered here, so
// its ad, touch and web view callbacks have nothing to act on.
package com.applovin.impl.adview;

import android.view.MotionEvent;
import android.webkit.WebView;

import com.applovin.sdk.AppLovinAd;

public class a_2 {
    public static void o(a_2 controller, AppLovinAd ad) {
    }

    public static void a(a_2 controller, MotionEvent event) {
    }

    public static void t(a_2 controller, WebView webView) {
    }
}
