// Stand-in for GMS ConnectionCallbacks as R8 renamed it (com.google.android.gms.common.api.internal.K_2).
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

public interface K_2 {
    void g(Bundle bundle);

    void k(int cause);
}
