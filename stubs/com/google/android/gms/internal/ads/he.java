// Stand-in for the Google Mobile Ads SDK internal class he (R8 name): ads executors.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public class he {
    public static Executor g;
}
