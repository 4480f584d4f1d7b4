// Stand-in for the Fling SDK's MediaPlayerInfo (renamed app.media.info.MediaInfo).
package app.media.info;

public class MediaInfo {
    public String source;
    public String metadata;
}
