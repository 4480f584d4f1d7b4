// Stand-in for a GMS Api descriptor (R8-renamed e_2): its name.
package com.google.android.gms.common.api;

public class e_2 {
    public final String name;

    public e_2(String name, Object clientBuilder, d_2 clientKey) {
        this.name = name;
    }
}
