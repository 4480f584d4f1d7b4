// Stand-in for the Amazon WhisperLink SDK Registrar.getKnownDevices_args Thrift struct, the same struct as Registrar.getFilteredServices_args (not on Maven Central; named by its binary name as its callers import it).
package com.amazon.whisperlink.service;

public class Registrar$getKnownDevices_args extends Registrar$getFilteredServices_args {
    public Registrar$getKnownDevices_args() {
        super("getKnownDevices_args");
    }

    public Registrar$getKnownDevices_args(int unused) {
        super("getKnownDevices_args");
    }
}
