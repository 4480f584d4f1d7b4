// Stand-in for the Amazon WhisperLink SDK enum TransportFeatures.Feature (not on Maven Central; named
// by its binary name as its callers import it).
package com.amazon.whisperlink.transport;

public enum TransportFeatures$Feature {
    PRIORITY,
    DATA_CHANNEL,
    DATA_CHANNEL_RELIABILITY,
    SECURE
}
