// Stand-in for a GMS Api descriptor (R8-renamed e_2).
package com.google.android.gms.common.api;

public class e_2 {
}
