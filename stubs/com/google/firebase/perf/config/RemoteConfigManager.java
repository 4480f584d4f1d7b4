// Stand-in for Firebase Performance's RemoteConfigManager (an internal, not served here).
package com.google.firebase.perf.config;

public class RemoteConfigManager {
}
