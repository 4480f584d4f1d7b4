// Stand-in for Samsung SmartView's com.samsung.multiscreen.Service (shipped obfuscated as b_2): a TV
// found by the SmartView search. a = id, c = name, d = type, f = uri, g = standby service. d(uri, result)
// reads the record at a uri (Service.getByURI; h = keep retrying), getDeviceInfo the TV's own record.
package com.samsung.multiscreen;

import android.net.Uri;

import app.network.callback.Callback;
import app.network.callback.ConnectInfo;
import app.network.callback.ErrorInfo;

import com.connectsdk.service.TvService;

import org.json.JSONObject;

public class b_2 {
    public final String a;
    public final String c;
    public final String d;
    public final Uri f;
    public final boolean g;
    // Whether a failed connect is tried again; the SDK clears it (service/bridge/DispatchTask kind 3).
    public static boolean h;

    public b_2(String id, String name, String type, Uri uri, boolean standby) {
        this.a = id;
        this.c = name;
        this.d = type;
        this.f = uri;
        this.g = standby;
    }

    // Service(id, version, name, type, isSupport, uri, standby) as a decoded service record builds it.
    public b_2(String id, String version, String name, String type, java.util.Map<String, Object> isSupport, Uri uri, boolean standby) {
        this(id, name, type, uri, standby);
    }

    // Service.create(JSONObject): the id/uri/name record the SDK keeps for a TV in standby.
    public static b_2 b(JSONObject json) {
        return new b_2(json.optString("id"), json.optString("name"), json.optString("type"),
                Uri.parse(json.optString("uri")), true);
    }

    // Two records are the same TV when their ids match.
    public boolean e(b_2 other) {
        return other != null && a != null && a.equals(other.a);
    }

    public static void d(Uri uri, Callback result) {
        read(uri, result, false);
    }

    public void getDeviceInfo(Callback result) {
        read(f, result, true);
    }

    // The record is read off the main thread; the result is told on it, as the SDK does.
    private static void read(Uri uri, Callback result, boolean device) {
        new Thread(() -> {
            TvService.Answer answer = new TvService(uri.toString(), "").request("", null);
            Object value = null;
            String failure = "HTTP " + answer.status;
            if (answer.status == 200) {
                try {
                    JSONObject json = new JSONObject(answer.body);
                    value = device ? new ConnectInfo(json.getJSONObject("device"))
                            : new b_2(json.getString("id"), json.getString("name"), json.optString("type"),
                                    Uri.parse(json.getString("uri")), false);
                } catch (Exception ex) {
                    failure = String.valueOf(ex.getMessage());
                }
            }
            Object found = value;
            String message = failure;
            TvService.runOnUi(() -> {
                if (found != null) result.onSuccess(found);
                else result.onError(ErrorInfo.create(-1, "ERROR_HTTP_FAILED", message));
            });
        }).start();
    }
}
