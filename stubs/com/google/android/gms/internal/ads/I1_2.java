// Stand-in for the Google Mobile Ads SDK internal class I1_2 (R8 name): OM SDK ad session context.
package com.google.android.gms.internal.ads;

import android.webkit.WebView;

public class I1_2 {
    public I1_2(h7_2 partner, WebView webView, String contentUrl, String customReferenceData, zzfks adSessionContextType) {
    }
}
