// Stand-in for GMS's Api.ClientKey as R8 renamed it (common.api.d_2).
package com.google.android.gms.common.api;

public class d_2 {
}
