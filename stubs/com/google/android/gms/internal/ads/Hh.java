// Stand-in for the Google Mobile Ads SDK internal class Hh (R8 name): loaded ad result.
package com.google.android.gms.internal.ads;

public class Hh {
    public Ref a;
    public Ref f;
    public Group g;

    public static class Ref {
        public Object b;
    }

    public static class Group {
        public Holder b;
    }

    public static class Holder {
        public Object c;
    }
}
