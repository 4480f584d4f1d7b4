// Stand-in for Firebase measurement's client request (zzhx): a call from an app to the engine.
package measure;

import com.google.android.gms.measurement.internal.b_2;

public class ClientRequest {
    public final b_2 engine;

    public ClientRequest(b_2 engine) {
        this.engine = engine;
    }
}
