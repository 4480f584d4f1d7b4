// Stand-in for the Google Mobile Ads SDK internal class nG (R8 name): the track selector's parameters.
package com.google.android.gms.internal.ads;

public class nG {
}
