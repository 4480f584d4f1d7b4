// Stand-in for GMS's R8-renamed GoogleApiClient connecting state (com.google.android.gms.common.api.internal.w_2).
package com.google.android.gms.common.api.internal;

import java.util.concurrent.locks.Lock;

public class w_2 {
    public final C_2 client;

    public w_2(C_2 client, Object j, Object k, Object f, Object l, Lock b, Object d) {
        this.client = client;
    }

    public void i() {
    }
}
