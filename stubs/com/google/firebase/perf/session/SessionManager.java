// Stand-in for Firebase Performance's SessionManager (an internal, not served here).
package com.google.firebase.perf.session;

public class SessionManager {
}
