// Stand-in for the Google Mobile Ads SDK internal class qB (R8 name): the builder of a report message;
// c is the message being filled, d() is called before each write.
package com.google.android.gms.internal.ads;

public class qB extends A3_2 {
    public final D3_2 c;

    public qB(D3_2 message) {
        super(message);
        this.c = message;
    }

    // The SDK copies a built message before a write; this builder's message is never shared.
    public void d() {
    }
}
