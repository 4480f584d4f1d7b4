// Stand-in for the Amazon WhisperLink SDK Registrar.getLocalRegisteredServices_result Thrift struct, the same struct as Registrar.getFilteredServices_result (not on Maven Central; named by its binary name as its callers import it).
package com.amazon.whisperlink.service;

public class Registrar$getLocalRegisteredServices_result extends Registrar$getFilteredServices_result {
    public Registrar$getLocalRegisteredServices_result() {
        super("getLocalRegisteredServices_result");
    }
}
