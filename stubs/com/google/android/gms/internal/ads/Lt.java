// Stand-in for the Google Mobile Ads SDK internal class Lt (R8 name): ads config watcher.
package com.google.android.gms.internal.ads;

public class Lt {
}
