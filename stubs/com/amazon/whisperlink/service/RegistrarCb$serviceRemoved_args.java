// Stand-in for the Amazon WhisperLink SDK RegistrarCb.serviceRemoved_args Thrift struct, the same struct as RegistrarCb.serviceAdded_args (not on Maven Central; named by its binary name as its callers import it).
package com.amazon.whisperlink.service;

public class RegistrarCb$serviceRemoved_args extends RegistrarCb$serviceAdded_args {
    public RegistrarCb$serviceRemoved_args() {
        super("serviceRemoved_args");
    }

    public RegistrarCb$serviceRemoved_args(int unused) {
        super("serviceRemoved_args");
    }
}
