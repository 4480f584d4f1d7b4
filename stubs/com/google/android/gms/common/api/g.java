// Stand-in for GMS's GoogleApi as R8 renamed it (common.api.g). Play services are not here, so a call
// (b) fails with API_NOT_CONNECTED (17).
package com.google.android.gms.common.api;

import android.content.Context;

import com.google.android.gms.common.api.internal.l_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class g {
    public final Context context;
    public final e_2 api;

    public g(Context context, e_2 api, b_2 options, f_2 settings) {
        this.context = context;
        this.api = api;
    }

    public Task b(int method, l_2 call) {
        return Tasks.forException(new ApiException(new Status(17)));
    }
}
