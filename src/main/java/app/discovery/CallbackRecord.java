/*
 * Mutable record tying a device listener and device callback to a pending list.
 */
package app.discovery;

import com.amazon.whisperlink.service.DeviceCallback;

import devices.DeviceListener;

import java.util.ArrayList;

public final class CallbackRecord {
    public ArrayList pending;
    public DeviceListener listener;
    public DeviceCallback callback;
}
