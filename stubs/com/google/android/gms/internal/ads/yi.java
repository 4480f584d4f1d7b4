// Stand-in for the Google Mobile Ads SDK internal class yi (R8 name): ad listener.
package com.google.android.gms.internal.ads;

public class yi {
    public void y0(Object error) {
    }

    public void onAdMetadataChanged() {
    }
}
