// Stand-in for AndroidAsync's per-request connection data (renamed data.ConnectionData).
package data;

public class ConnectionData {
}
