// Stand-in for Connect SDK's com.connectsdk.service.capability.MediaPlayer (the members the cast
// session calls): a device service that shows an image or plays a media URL.
package com.connectsdk.service.capability;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.service.capability.listeners.ResponseListener;

public interface MediaPlayer extends CapabilityMethods {

    /** What a successful launch hands back; the cast session only needs to know it happened. */
    class MediaLaunchObject {
    }

    interface LaunchListener extends ResponseListener<MediaLaunchObject> {
    }

    void displayImage(MediaInfo mediaInfo, LaunchListener listener);

    void playMedia(MediaInfo mediaInfo, boolean shouldLoop, LaunchListener listener);
}
