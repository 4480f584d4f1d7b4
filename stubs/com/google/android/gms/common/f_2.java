// Stand-in for an R8-renamed GMS common class that Adapter's engine role names (common.f_2).
package com.google.android.gms.common;

public class f_2 {
}
