// Stand-in for the GMS measurement internal interface T_2 (R8 name): a receiver of a result bundle.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

public interface T_2 {
    void zza(Bundle bundle) throws RemoteException;
}
