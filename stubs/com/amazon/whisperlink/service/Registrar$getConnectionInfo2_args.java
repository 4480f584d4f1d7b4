// Stand-in for the Amazon WhisperLink SDK Registrar.getConnectionInfo2_args Thrift struct, the same struct as Registrar.getAppId_args (not on Maven Central; named by its binary name as its callers import it).
package com.amazon.whisperlink.service;

public class Registrar$getConnectionInfo2_args extends Registrar$getAppId_args {
    public Registrar$getConnectionInfo2_args() {
        super("getConnectionInfo2_args");
    }
}
