/*
 * Immutable value object for one connection, identified by four strings whose equality is checked
 * field by field, with nulls allowed.
 */
package app.transport;

public final class ConnectionInfo2 {

    public final String uuid;

    public final String serviceId;

    public final String connectionId;

    public final String channel;

    public ConnectionInfo2(String str, String str2, String str3, String str4) {
        this.uuid = str;
        this.serviceId = str2;
        this.connectionId = str3;
        this.channel = str4;
    }

    /**
     * Equal only to another ConnectionInfo2 whose four fields all match; for example two instances
     * built from ("u", "s", null, "c") are equal because null matches null.
     */
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ConnectionInfo2)) {
            return false;
        }
        ConnectionInfo2 connectionInfo = (ConnectionInfo2) obj;
        return equalsNullSafe(this.uuid, connectionInfo.uuid) && equalsNullSafe(this.serviceId, connectionInfo.serviceId) && equalsNullSafe(this.connectionId, connectionInfo.connectionId) && equalsNullSafe(this.channel, connectionInfo.channel);
    }

    @Override
    public final String toString() {
        return "ConnectionInfo: | UUID: " + this.uuid + " | Service Id: " + this.serviceId + " | Connection Id: " + this.connectionId + " | Channel " + this.channel + " |";
    }

    /**
     * The same reference, including both null, counts as equal; exactly one null does not;
     * otherwise obj.equals decides.
     */
    public static boolean equalsNullSafe(Object obj, String str) {
        if (obj == str) {
            return true;
        }
        if (obj == null || str == null) {
            return false;
        }
        return obj.equals(str);
    }
}
