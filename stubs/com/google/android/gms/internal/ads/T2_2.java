// Stand-in for the Google Mobile Ads SDK internal class T2_2 (R8 name): a value a holder keeps.
package com.google.android.gms.internal.ads;

public class T2_2 {
}
