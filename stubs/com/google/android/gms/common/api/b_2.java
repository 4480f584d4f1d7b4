// Stand-in for GMS's Api.ApiOptions.NoOptions as R8 renamed it (common.api.b_2; a is the instance).
package com.google.android.gms.common.api;

public class b_2 {
    public static final b_2 a = new b_2();
}
