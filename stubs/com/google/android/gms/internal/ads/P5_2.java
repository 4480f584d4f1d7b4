// Stand-in for the Google Mobile Ads SDK internal class P5_2 (R8 name): a Play services client. Play
// services are absent here, so there is no binding for disconnect() to end.
package com.google.android.gms.internal.ads;

public class P5_2 {
    public void disconnect() {
    }
}
