// Stand-in for an R8-renamed connection-failure listener shipped under appcompat's package
// (androidx.appcompat.widget.n_2).
package androidx.appcompat.widget;

import com.google.android.gms.common.ConnectionResult;

public interface n_2 {
    void o(ConnectionResult connectionResult);
}
