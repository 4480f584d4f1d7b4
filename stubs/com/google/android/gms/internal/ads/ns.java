// Stand-in for the Google Mobile Ads SDK internal class ns (R8 name): ads config failure listener.
package com.google.android.gms.internal.ads;

import com.google.android.gms.tasks.OnFailureListener;

public class ns implements OnFailureListener {
    public ns(Object owner, int kind) {
    }

    @Override
    public void onFailure(Exception e) {
    }
}
