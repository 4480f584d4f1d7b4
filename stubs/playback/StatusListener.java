// Stand-in for the Fling SDK's MediaPlayer.StatusListener (renamed playback.StatusListener).
package playback;

public interface StatusListener {
    void onStatusChange(Object status, long positionMillis);
}
