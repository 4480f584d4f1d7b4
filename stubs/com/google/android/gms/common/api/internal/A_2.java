// Stand-in for the GMS GoogleApiClient connection state (R8-renamed A_2).
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public interface A_2 {
    void d(Bundle bundle);

    T3.j_2 h(T3.j_2 call);

    void i();

    void q();

    void v(ConnectionResult result, com.google.android.gms.common.api.e_2 api, boolean optional);

    void w(int cause);

    boolean y();
}
