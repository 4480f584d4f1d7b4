// Stand-in for the Google Mobile Ads SDK internal class sG (R8 name): a merged comparator; kind 5 orders hashed windows by hash, then text.
package com.google.android.gms.internal.ads;

import java.util.Comparator;

public class sG implements Comparator<Object> {
    public final int kind;

    public sG(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        x5_2 a = (x5_2) first;
        x5_2 b = (x5_2) second;
        int byHash = Long.compare(a.b, b.b);
        return byHash != 0 ? byHash : a.a.compareTo(b.a);
    }
}
