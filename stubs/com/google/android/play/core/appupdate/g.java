// Stand-in for Play Core's R8-renamed app-update service holder (com.google.android.play.core.appupdate.g).
package com.google.android.play.core.appupdate;

import android.content.Context;

public class g {
    public final Context context;

    public g(Context context) {
        this.context = context;
    }
}
