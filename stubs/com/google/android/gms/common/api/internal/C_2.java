// Stand-in for GMS's R8-renamed GoogleApiClient state holder (com.google.android.gms.common.api.internal.C_2):
// h = clients by key, o.r = their scopes, b/c = lock and condition, m = the current state.
package com.google.android.gms.common.api.internal;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class C_2 {
    public final Map<Object, Object> h = new HashMap<>();
    public final Scopes o = new Scopes();
    public final Lock b = new ReentrantLock();
    public final Condition c = b.newCondition();
    public w_2 m;
    public Object j;
    public Object k;
    public Object f;
    public Object l;
    public Object d;

    public static final class Scopes {
        public Set<Object> r = Collections.emptySet();
    }
}
