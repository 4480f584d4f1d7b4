// Stand-in for the Google Mobile Ads SDK internal class Vt (R8 name): the attribution service a ping request goes to.
package com.google.android.gms.internal.ads;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Vt {
    // Requests sent; nothing leaves the device here.
    public final List<V0_2> sent = new CopyOnWriteArrayList<>();
}
