// Stand-in for Firebase Performance's session (not served here): no sessions are recorded.
package com.google.firebase.perf.session;

import java.util.List;

import perfproto.SessionProto;

public class PerfSession {
    public static SessionProto[] buildAndSort(List<PerfSession> sessions) {
        return null;
    }
}
