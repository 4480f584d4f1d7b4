// Stand-in for the Google Mobile Ads SDK internal class d7_2 (R8 name): ads flag keys read through zzbe.zzc().
package com.google.android.gms.internal.ads;

public class d7_2 {
    public static final d7_2 G5 = new d7_2(false);
    public static final d7_2 a8 = new d7_2(false);
    public static final d7_2 b8 = new d7_2(false);
    public static final d7_2 ha = new d7_2(false);

    public final Object defaultValue;

    public d7_2(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
