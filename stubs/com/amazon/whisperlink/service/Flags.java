// Stand-in for the Amazon WhisperLink SDK enum Flags (not on Maven Central): a description's flag bits.
package com.amazon.whisperlink.service;

public enum Flags {
    b(1),
    c(2),
    d(4),
    f(8);

    public final int value;

    Flags(int value) {
        this.value = value;
    }
}
