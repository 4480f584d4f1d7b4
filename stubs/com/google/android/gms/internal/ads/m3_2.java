// Stand-in for the Google Mobile Ads SDK internal class m3_2 (R8 name): a stored ping record (id, state, url, time).
package com.google.android.gms.internal.ads;

public class m3_2 {
    public final String id;
    public final int state;
    public final String url;
    public final long time;

    public m3_2(String id, int state, String url, long time) {
        this.id = id;
        this.state = state;
        this.url = url;
        this.time = time;
    }
}
