// Stand-in for Connect SDK's com.connectsdk.service.capability.VolumeControl (the members the remote calls).
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceSubscription;

public interface VolumeControl extends CapabilityMethods {

    /** Told the TV's mute state: onSuccess(true) when muted. */
    interface MuteListener extends ResponseListener<Boolean> {
    }

    void volumeUp(ResponseListener<Object> listener);

    void volumeDown(ResponseListener<Object> listener);

    void setMute(boolean isMute, ResponseListener<Object> listener);

    ServiceSubscription<MuteListener> subscribeMute(MuteListener listener);
}
