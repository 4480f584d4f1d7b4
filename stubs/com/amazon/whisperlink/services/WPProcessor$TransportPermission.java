// Stand-in for the Amazon WhisperLink SDK's WPProcessor.TransportPermission (not on Maven Central): whether a
// processor's service may be reached over a given transport; DEFAULT leaves it to the service's description.
package com.amazon.whisperlink.services;

public enum WPProcessor$TransportPermission {
    DEFAULT
}
