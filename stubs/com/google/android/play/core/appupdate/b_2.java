// Stand-in for Play Core's R8-renamed app-update context holder (com.google.android.play.core.appupdate.b_2).
package com.google.android.play.core.appupdate;

import android.content.Context;

public class b_2 {
    public final Context context;

    public b_2(Context context) {
        this.context = context;
    }
}
