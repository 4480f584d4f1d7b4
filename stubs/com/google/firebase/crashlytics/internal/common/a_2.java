// Stand-in for Crashlytics' R8-renamed controller (crashlytics.internal.common.a_2): c(key, flag) records
// a key; a() and m.v() are its send steps, and no report is ever sent.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class a_2 {
    public final Map<String, Boolean> keys = new ConcurrentHashMap<>();

    public void c(String key, boolean flag) {
        keys.put(key, flag);
    }

    public final Sender m = new Sender();
    public final Executors e = new Executors();
    // Completed once the reports stored before start are sent.
    public final com.google.android.gms.tasks.TaskCompletionSource<Void> q = new com.google.android.gms.tasks.TaskCompletionSource<>();

    // Sends the reports stored before the crash: there is no server, so none.
    public static Task<Void> a(a_2 controller) {
        return Tasks.forResult(null);
    }

    public static class Sender {
        public Task<Void> v(String sessionId, Object executor) {
            return Tasks.forResult(null);
        }
    }

    public static class Executors {
        public final Object a = java.util.concurrent.Executors.newSingleThreadExecutor();
    }
}
