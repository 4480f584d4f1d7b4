// Stand-in for GMS BaseGmsClient.BaseConnectionCallbacks (R8-renamed b_2).
package com.google.android.gms.common.internal;

import android.os.Bundle;

public interface b_2 {
    void onConnected(Bundle bundle);

    void onConnectionSuspended(int cause);
}
