// Stand-in for Crashlytics' R8-renamed internal (crashlytics.internal.common.a_2) as TaskRunnable kind 7
// calls it: c(key, flag) records a key. No report is ever sent.
package com.google.firebase.crashlytics.internal.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class a_2 {
    public final Map<String, Boolean> keys = new ConcurrentHashMap<>();

    public void c(String key, boolean flag) {
        keys.put(key, flag);
    }
}
