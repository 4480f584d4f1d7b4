// Stand-in for the WhisperLink SDK's device listener (renamed devices.DeviceListener).
package devices;

public interface DeviceListener {
}
