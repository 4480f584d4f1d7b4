// Stand-in for an R8-renamed frame-metrics aggregator (com.google.android.gms.cloudmessaging.n_2): the
// tracked activities and their listener.
package com.google.android.gms.cloudmessaging;

import java.util.ArrayList;

public class n_2 {
    public final ArrayList<Object> c = new ArrayList<>();
    public Object d;
}
