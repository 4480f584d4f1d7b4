// Stand-in for androidx ProfileInstaller's diagnostics callback as R8 renamed it
// (profileinstall.DiagnosticsListener): told each install result code.
package profileinstall;

import java.io.Serializable;

public interface DiagnosticsListener {
    void onResultReceived(int code, Serializable data);

    void onDiagnosticReceived();
}
