// Stand-in for the Amazon WhisperLink SDK Registrar.getDevice_args Thrift struct, the same struct as Registrar.getConnectionInfo_args (not on Maven Central; named by its binary name as its callers import it).
package com.amazon.whisperlink.service;

public class Registrar$getDevice_args extends Registrar$getConnectionInfo_args {
    public Registrar$getDevice_args() {
        super("getDevice_args");
    }

    public Registrar$getDevice_args(int unused) {
        super("getDevice_args");
    }
}
