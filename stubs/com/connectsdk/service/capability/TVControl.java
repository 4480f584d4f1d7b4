// Stand-in for Connect SDK's com.connectsdk.service.capability.TVControl (the members the remote calls).
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

public interface TVControl extends CapabilityMethods {

    void channelUp(ResponseListener<Object> listener);

    void channelDown(ResponseListener<Object> listener);
}
