// Stand-in for Connect SDK's com.connectsdk.service.capability.CapabilityMethods: the common type of
// the capabilities a ConnectableDevice hands out through getCapability(Class).
package com.connectsdk.service.capability;

public interface CapabilityMethods {
}
