// Stand-in for Mintegral's auto-play countdown (not served here): the counts its listener keeps.
package com.mbridge.msdk.video.dynview.autoplay;

import java.util.Map;

public class AutoPlayCountdown {
    private int secondsElapsed;
    private long leftOverCountTime;
    private int tickCount;
    private boolean finished;

    public static void setSecondsElapsed(AutoPlayCountdown owner, int seconds) {
        owner.secondsElapsed = seconds;
        owner.leftOverCountTime = seconds;
    }

    public static long getLeftOverCountTime(AutoPlayCountdown owner) {
        return owner.leftOverCountTime;
    }

    public static int getTickCount(AutoPlayCountdown owner) {
        return owner.tickCount;
    }

    public static void setTickCount(AutoPlayCountdown owner, int count) {
        owner.tickCount = count;
    }

    public static void onCountdownFinished(AutoPlayCountdown owner, Map params) {
        owner.finished = true;
    }
}
