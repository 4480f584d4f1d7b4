// Stand-in for the Amazon WhisperLink SDK Registrar.whisperlinkConsumerInit_args Thrift struct, the same struct as Registrar.getAppId_args (not on Maven Central; named by its binary name as its callers import it).
package com.amazon.whisperlink.service;

public class Registrar$whisperlinkConsumerInit_args extends Registrar$getAppId_args {
    public Registrar$whisperlinkConsumerInit_args() {
        super("whisperlinkConsumerInit_args");
    }
}
