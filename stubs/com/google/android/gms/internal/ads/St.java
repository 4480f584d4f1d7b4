// Stand-in for the Google Mobile Ads SDK internal class St (R8 name): the GASS service proxy.
package com.google.android.gms.internal.ads;

public class St extends c5_2 {
}
