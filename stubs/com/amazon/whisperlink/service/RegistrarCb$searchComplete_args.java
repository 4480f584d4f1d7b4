// Stand-in for the Amazon WhisperLink SDK RegistrarCb.searchComplete_args Thrift struct, the same struct as RegistrarCb.discoveryComplete_args (not on Maven Central; named by its binary name as its callers import it).
package com.amazon.whisperlink.service;

public class RegistrarCb$searchComplete_args extends RegistrarCb$discoveryComplete_args {
    public RegistrarCb$searchComplete_args() {
        super("searchComplete_args");
    }

    public RegistrarCb$searchComplete_args(int unused) {
        super("searchComplete_args");
    }
}
