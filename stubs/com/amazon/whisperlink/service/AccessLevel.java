// Stand-in for the Amazon WhisperLink SDK enum AccessLevel (not on Maven Central): a description's
// access-level bits.
package com.amazon.whisperlink.service;

public enum AccessLevel {
    b(1),
    c(2),
    d(4),
    f(8);

    public final int value;

    AccessLevel(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
