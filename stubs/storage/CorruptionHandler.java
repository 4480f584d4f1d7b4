// Stand-in for DataStore's CorruptionHandler (renamed storage.CorruptionHandler; DataStore is not on the class path).
package storage;

import androidx.datastore.core.CorruptionException;

public interface CorruptionHandler {
    Object handleCorruption(CorruptionException corruptionException);
}
