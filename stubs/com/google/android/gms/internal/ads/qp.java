// Stand-in for the Google Mobile Ads SDK internal class qp (R8 name): ad event listener.
package com.google.android.gms.internal.ads;

public class qp {
}
