// Stand-in for the UMP SDK's device hash (renamed consent.DeviceHashes): the MD5 of the Android ID, the id a
// test device is registered under.
package consent;

import android.content.Context;
import android.provider.Settings;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DeviceHashes {
    private DeviceHashes() {
    }

    public static String hashedId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id == null) {
            id = "emulator";
        }
        try {
            return String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(id.getBytes())));
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
