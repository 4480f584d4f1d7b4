// Stand-in for the measurement SDK's event listener (R8 name g5.b_2; GMS measurement is not served):
// told of each event the SDK logs.
package g5;

import android.os.Bundle;

public interface b_2 {
    void onEvent(String origin, String name, Bundle params, long timestampMillis);
}
