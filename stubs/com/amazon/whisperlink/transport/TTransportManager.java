// Stand-in for the Amazon WhisperLink SDK's TTransportManager (not on Maven Central): only its API
// levels are named here.
package com.amazon.whisperlink.transport;

public final class TTransportManager {
    private TTransportManager() {
    }

    public enum ApiLevel {
        API_LEVEL1,
        API_LEVEL2
    }
}
