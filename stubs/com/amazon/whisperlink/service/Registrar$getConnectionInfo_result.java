// Stand-in for the Amazon WhisperLink SDK Registrar.getConnectionInfo_result Thrift struct, the same struct as Registrar.getConnectionInfo2_result (not on Maven Central; named by its binary name as its callers import it).
package com.amazon.whisperlink.service;

public class Registrar$getConnectionInfo_result extends Registrar$getConnectionInfo2_result {
    public Registrar$getConnectionInfo_result() {
        super("getConnectionInfo_result");
    }
}
