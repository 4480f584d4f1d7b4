// Stand-in for the Amazon WhisperLink SDK enum AndroidMdnsRecord.ResolveState (not on Maven Central;
// named by its binary name as its callers import it).
package com.amazon.whisperlink.core.android.explorers;

public enum AndroidMdnsRecord$ResolveState {
    NEED_CONNECT,
    CONNECTING,
    COMPLETED
}
