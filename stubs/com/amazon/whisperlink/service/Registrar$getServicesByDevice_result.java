// Stand-in for the Amazon WhisperLink SDK Registrar.getServicesByDevice_result Thrift struct, the same struct as Registrar.getFilteredServices_result (not on Maven Central; named by its binary name as its callers import it).
package com.amazon.whisperlink.service;

public class Registrar$getServicesByDevice_result extends Registrar$getFilteredServices_result {
    public Registrar$getServicesByDevice_result() {
        super("getServicesByDevice_result");
    }
}
