// Stand-in for the Amazon WhisperLink SDK enum Security (not on Maven Central): a description's
// security bits.
package com.amazon.whisperlink.service;

public enum Security {
    b(1),
    c(2),
    d(4),
    f(8),
    g(16);

    public final int value;

    Security(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
