// Stand-in for Mintegral's countdown listener (not served here).
package com.mbridge.msdk.video.dynview.listeners.countdown;

public interface CountDownListener {
    void onTick(long millisUntilFinished);

    void onFinish();
}
