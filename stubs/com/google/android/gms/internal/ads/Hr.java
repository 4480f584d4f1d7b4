// Stand-in for the Google Mobile Ads SDK internal class Hr (R8 name): the buffering URL pinger: its config (a), ad ids (b), plain pinger (c), store (d), and user agent (e).
package com.google.android.gms.internal.ads;

public class Hr {
    public wr a;
    public Ids b;
    public UrlPinger c;
    public Ns d;
    public String e;

    public static class Ids {
        public String b;
    }

    public interface UrlPinger {
        void b(String url, Object options, String userAgent);
    }
}
