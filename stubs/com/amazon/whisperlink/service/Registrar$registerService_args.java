// Stand-in for the Amazon WhisperLink SDK Registrar.registerService_args Thrift struct, the same struct as Registrar.registerDataExporter_args (not on Maven Central; named by its binary name as its callers import it).
package com.amazon.whisperlink.service;

public class Registrar$registerService_args extends Registrar$registerDataExporter_args {
    public Registrar$registerService_args() {
        super("registerService_args");
    }
}
