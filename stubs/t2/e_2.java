// Stand-in for Glide's Option.CacheKeyUpdater (R8-renamed t2.e_2).
package t2;

import java.security.MessageDigest;

public interface e_2 {
    void e(byte[] keyBytes, Object value, MessageDigest digest);
}
