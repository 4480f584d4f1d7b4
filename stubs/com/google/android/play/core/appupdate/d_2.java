// Stand-in for Play Core's R8-renamed app-update manager provider (com.google.android.play.core.appupdate.d_2).
package com.google.android.play.core.appupdate;

public class d_2 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final int kind;

    public d_2(Object a, Object b, Object c, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.kind = kind;
    }
}
