// Stand-in for the Google Mobile Ads SDK internal class Ew (R8 name): already-completed future.
package com.google.android.gms.internal.ads;

import async.PendingResult;

public class Ew implements PendingResult {
    public static final Ew c = new Ew();
}
