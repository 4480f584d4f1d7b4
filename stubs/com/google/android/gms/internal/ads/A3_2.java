// Stand-in for the Google Mobile Ads SDK internal class A3_2 (R8 name): a message builder (b() builds it).
package com.google.android.gms.internal.ads;

public class A3_2 {
    private final D3_2 message;

    public A3_2(D3_2 message) {
        this.message = message;
    }

    public Object b() {
        return message;
    }
}
