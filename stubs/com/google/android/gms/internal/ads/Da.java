// Stand-in for the Google Mobile Ads SDK internal class Da (R8 name): JS flags loader.
package com.google.android.gms.internal.ads;

import async.PendingResult;
import org.json.JSONObject;

public class Da {
    public PendingResult a(JSONObject request) {
        throw new UnsupportedOperationException("Google Mobile Ads SDK internals are not in this build");
    }
}
