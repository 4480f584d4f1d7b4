// Stand-in for the GMS measurement utilities as its client uses them: hand results back to a receiver.
package measurement;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.measurement.T_2;

import java.util.ArrayList;

public class MeasurementUtils {
    // The measurement client these utilities belong to (a ClientStub).
    public Object data;

    // The bytes go back under "r", as the SDK's receivers read them.
    public void sendBytes(T_2 receiver, byte[] bytes) {
        Bundle bundle = new Bundle();
        bundle.putByteArray("r", bytes);
        try {
            receiver.zza(bundle);
        } catch (RemoteException e) {
            Log.w("FA", "Error returning byte array to wrapper", e);
        }
    }

    // The list goes back under "r", as the SDK's receivers read it.
    public void deliver(T_2 receiver, ArrayList results) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("r", results);
        try {
            receiver.zza(bundle);
        } catch (RemoteException e) {
            Log.w("FA", "Error returning bundle list to wrapper", e);
        }
    }
}
