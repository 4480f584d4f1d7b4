// Stand-in for Connect SDK's com.connectsdk.service.capability.PowerControl (the members the remote calls).
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

public interface PowerControl extends CapabilityMethods {

    void powerOff(ResponseListener<Object> listener);
}
