// Stand-in for Samsung SmartView's Device (renamed app.network.callback.ConnectInfo): the TV's own record,
// read from the "device" object of its /api/v2/ answer.
package app.network.callback;

import org.json.JSONObject;

public class ConnectInfo {
    private final String ip;

    public ConnectInfo(JSONObject device) {
        this.ip = device.optString("ip");
    }

    public String getIp() {
        return ip;
    }
}
