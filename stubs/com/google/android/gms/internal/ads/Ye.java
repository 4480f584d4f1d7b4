// Stand-in for the Google Mobile Ads SDK internal class Ye (R8 name): the precache event dispatcher.
package com.google.android.gms.internal.ads;

import java.util.Map;

public class Ye {
    // No ad web view exists here to receive the event.
    public static void h(Ye owner, Map<String, String> event) {
    }
}
