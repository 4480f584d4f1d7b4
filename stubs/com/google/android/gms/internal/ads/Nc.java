// Stand-in for the Google Mobile Ads SDK internal class Nc (R8 name): flags response handler.
package com.google.android.gms.internal.ads;

public class Nc {
    public Nc(Object owner, int kind) {
    }
}
