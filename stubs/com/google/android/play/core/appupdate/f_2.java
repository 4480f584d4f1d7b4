// Stand-in for Play Core's R8-renamed app-update manager (com.google.android.play.core.appupdate.f_2).
package com.google.android.play.core.appupdate;

import android.content.Context;

public class f_2 {
    public final Context context;
    public final g service;

    public f_2(Context context, g service) {
        this.context = context;
        this.service = service;
    }
}
