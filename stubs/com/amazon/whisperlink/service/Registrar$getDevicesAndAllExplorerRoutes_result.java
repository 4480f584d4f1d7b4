// Stand-in for the Amazon WhisperLink SDK Registrar.getDevicesAndAllExplorerRoutes_result Thrift struct, the same struct as Registrar.getAllServices_result (not on Maven Central; named by its binary name as its callers import it).
package com.amazon.whisperlink.service;

public class Registrar$getDevicesAndAllExplorerRoutes_result extends Registrar$getAllServices_result {
    public Registrar$getDevicesAndAllExplorerRoutes_result() {
        super("getDevicesAndAllExplorerRoutes_result");
    }
}
