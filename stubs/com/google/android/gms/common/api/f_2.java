// Stand-in for GMS's GoogleApi.Settings as R8 renamed it (common.api.f_2; b is the default).
package com.google.android.gms.common.api;

public class f_2 {
    public static final f_2 b = new f_2();
}
