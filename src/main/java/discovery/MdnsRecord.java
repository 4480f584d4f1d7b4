/*
 * Models one discovered mDNS service. parse validates each part of the name and returns null for a
 * malformed one, throwing only for an empty name. Callers in this package read the public fields
 * under the record's own monitor, matching the synchronized getUuid and toString.
 */
package discovery;

import com.amazon.whisperlink.core.android.explorers.AndroidMdnsRecord$ResolveState;

import connection.AppUtils;

import text.StringFormatter;

import idgen.IdGenerator;

import java.util.Random;

/**
 * Representation of an mDNS Whisperlink service, parsed from its service name
 * ("sid:uuid:hash:sequence"). Records are stored in a
 * {@link DeviceCallbackRegistry}, keyed by service name.
 *
 * @see DeviceCallbackRegistry
 */

public final class MdnsRecord {
    public AndroidMdnsRecord$ResolveState resolveState;
    public String sid;
    public String uuid;
    public int sequence;
    public String hash;
    public String serviceName;
    /**
     * Not set by parse; it starts false, and serviceResolved reads it to skip records that are
     * already finished.
     */
    public boolean completed;

    public static MdnsRecord parse(String serviceName) {
        if (AppUtils.isEmpty(serviceName)) {
            throw new IllegalArgumentException(StringFormatter.concat("Invalid avahi service name=", serviceName));
        }
        // split drops trailing empty strings, so "a:b:c:" gives three parts and is rejected.
        // "a:b:c:d:e" gives five parts and is also rejected.
        String[] sa = serviceName.split(":");
        if (sa != null && sa.length == 4) {
            int sequence;
            String version = sa[3];
            try {
                // A non-numeric sequence becomes -1, which the range check below rejects, so the
                // whole name fails.
                sequence = Integer.parseInt(version);
            } catch (NumberFormatException e) {
                AppUtils.logError("AndroidMdnsRecord", "Fail to parse version str=" + version, null);
                sequence = -1;
            }
            String sid = sa[0];
            String uuid = sa[1];
            String hash = sa[2];
            if (!AppUtils.isEmpty(sid) && !AppUtils.isEmpty(uuid) && !AppUtils.isEmpty(hash)) {
                // loads the shared random source; the value itself is unused
                Random random = IdGenerator.random;
                // The sequence must be 0 to 999999: "s:u:h:42" yields sequence 42, while
                // "s:u:h:1000000" returns null.
                if (sequence < 1000000 && sequence >= 0) {
                    MdnsRecord rec = new MdnsRecord();
                    // New records start COMPLETED here; serviceResolved overrides this for names
                    // it has not seen before.
                    rec.resolveState = AndroidMdnsRecord$ResolveState.COMPLETED;
                    rec.sid = sid;
                    rec.uuid = uuid;
                    rec.hash = hash;
                    rec.sequence = sequence;
                    rec.serviceName = serviceName;
                    return rec;
                }
            }
        }
        return null;
    }

    public final synchronized String getUuid() {
        return uuid;
    }

    @Override
    public final synchronized String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("avahi service name=").append(serviceName);
        sb.append(" sid=").append(sid);
        sb.append(" uuid=").append(uuid);
        sb.append(" hash=").append(hash);
        sb.append(" sequence=").append(sequence);
        sb.append(" completed=").append(completed);
        return sb.toString();
    }
}
