// Stand-in for the Amazon WhisperLink SDK Registrar.deregisterCallback_args Thrift struct, the same struct as Registrar.addRegistrarListener_args (not on Maven Central; named by its binary name as its callers import it).
package com.amazon.whisperlink.service;

public class Registrar$deregisterCallback_args extends Registrar$addRegistrarListener_args {
    public Registrar$deregisterCallback_args() {
        super("deregisterCallback_args");
    }

    public Registrar$deregisterCallback_args(int unused) {
        super("deregisterCallback_args");
    }
}
