// Stand-in for androidx.profileinstaller's DiagnosticsCallback (R8-renamed g0.h).
package g0;

import java.io.Serializable;

public interface h {
    void a(int code, Serializable data);

    void g();
}
