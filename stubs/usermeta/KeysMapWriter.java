// Stand-in for Firebase Crashlytics' UserMetadata keys writer (renamed usermeta.KeysMapWriter): the pending
// write, the marked key map and the UserMetadata holder (sessionId, store) it writes through.
package usermeta;

import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public class KeysMapWriter {
    public Object owner;
    public final AtomicReference<Object> pendingRun = new AtomicReference<>(null);
    public final AtomicMarkableReference<Object> markedKeys = new AtomicMarkableReference<>(null, false);
    public boolean initialized;
}
