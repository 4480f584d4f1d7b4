// Stand-in for the Amazon WhisperLink SDK's FeatureNotFoundException (not on Maven Central).
package com.amazon.whisperlink.platform;

public class FeatureNotFoundException extends RuntimeException {
    public FeatureNotFoundException() {
        super("Feature not found");
    }
}
